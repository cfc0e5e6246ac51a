/*
 * Shows a toolbar titled 个人中心 with a back arrow, and puts LearningProgressFragment2 into
 * fl_content, replacing whatever it held.
 */
package com.valdevik.app.main

import com.valdevik.app.core.base.BaseActivity
import com.valdevik.app.main.fragment.LearningProgressFragment2
import com.valdevik.qiangjingxt.R

class MineActivity : BaseActivity() {
    override fun getContentView() = R.layout.activity_mine

    override fun initView() {
        setToolbar("个人中心", true)
        supportFragmentManager.beginTransaction().replace(R.id.fl_content, LearningProgressFragment2()).commit()
    }
}

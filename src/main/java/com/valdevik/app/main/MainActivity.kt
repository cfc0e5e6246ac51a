/*
 * The main screen. It hides the action bar, fills the ViewPager with four tab pages, and lets
 * tabLayout take the tab titles from the adapter through setupWithViewPager.
 */
package com.valdevik.app.main

import com.valdevik.app.core.base.BaseActivity
import com.valdevik.app.core.base.CommonPagerAdapter
import com.valdevik.app.main.fragment.HomeFragment
import com.valdevik.app.main.fragment.LearningProgressFragment
import com.valdevik.app.main.fragment.LearningRecordFragment
import com.valdevik.qiangjingxt.R
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : BaseActivity() {
    override fun getContentView() = R.layout.activity_main

    override fun hasToolbar() = false

    override fun initView() {
        // The last two tabs use the same LearningRecordFragment class, told apart only by the
        // argument passed to newInstance.
        viewPager.adapter = CommonPagerAdapter(supportFragmentManager)
            .addData(HomeFragment(), "首页")
            .addData(LearningProgressFragment(), "学习进度")
            .addData(LearningRecordFragment.newInstance(1), "我的课程")
            .addData(LearningRecordFragment.newInstance(0), "我的试卷")
        tabLayout.setupWithViewPager(viewPager)
    }
}

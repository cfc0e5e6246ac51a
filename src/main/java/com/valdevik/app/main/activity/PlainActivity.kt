/*
 * Subclasses pass a title, which initView puts in the toolbar, with a back arrow, and in tv_title
 * on activity_plain.
 */
package com.valdevik.app.main.activity

import com.valdevik.app.core.base.BaseActivity
import com.valdevik.qiangjingxt.R
import kotlinx.android.synthetic.main.activity_plain.*

/**
 * A screen with no content of its own yet: it shows its title.
 */
abstract class PlainActivity(private val title: String) : BaseActivity() {
    override fun getContentView() = R.layout.activity_plain

    override fun initView() {
        setToolbar(title, true)
        tv_title.text = title
    }
}

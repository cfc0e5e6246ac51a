/*
 * A web page screen. start packs topicName, title and url into the intent, and initView titles the
 * toolbar, with a back arrow, and loads url into webView.
 */
package com.valdevik.app.main.activity

import android.content.Context
import android.content.Intent
import com.valdevik.app.core.base.BaseActivity
import com.valdevik.qiangjingxt.R
import kotlinx.android.synthetic.main.activity_theme.*

/**
 * A topic's page, titled with the topic's title.
 */
class ThemeActivity : BaseActivity() {
    companion object {
        fun start(context: Context, topicName: String, title: String, url: String) {
            context.startActivity(
                Intent(context, ThemeActivity::class.java)
                    .putExtra("topicName", topicName).putExtra("title", title).putExtra("url", url)
            )
        }
    }

    override fun getContentView() = R.layout.activity_theme

    override fun initView() {
        setToolbar(intent.getStringExtra("title") ?: "", true)
        // A missing extra becomes an empty string, which leaves the toolbar title blank and loads
        // an empty url.
        webView.loadUrl(intent.getStringExtra("url") ?: "")
    }
}

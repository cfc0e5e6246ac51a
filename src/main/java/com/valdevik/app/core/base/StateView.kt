/*
 * Switches between a status text and the wrapped view by their visibility.
 */
package com.valdevik.app.core.base

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

/**
 * Puts a status text over target (in its place in the parent): loading at first, then the content
 * or the empty state.
 */
class StateView(private val target: View) {
    val status = TextView(target.context).apply {
        gravity = Gravity.CENTER
        text = "加载中…"
    }

    init {
        // target must already sit in a ViewGroup parent, or this cast throws.
        val parent = target.parent as ViewGroup
        val index = parent.indexOfChild(target)
        val params = target.layoutParams
        parent.removeViewAt(index)
        // The wrapper takes target's old index and layout params, so the parent places it where
        // target was; -1 is MATCH_PARENT for both children.
        parent.addView(FrameLayout(target.context).apply {
            addView(target, FrameLayout.LayoutParams(-1, -1))
            // Added last, so it draws above target; both stay visible until showSuccess or
            // showEmpty runs.
            addView(status, FrameLayout.LayoutParams(-1, -1))
        }, index, params)
    }

    fun showSuccess() {
        status.visibility = View.GONE
        target.visibility = View.VISIBLE
    }

    fun showEmpty() {
        status.text = "暂无数据"
        status.visibility = View.VISIBLE
        target.visibility = View.GONE
    }
}

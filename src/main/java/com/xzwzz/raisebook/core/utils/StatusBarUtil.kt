/*
 * Holds status bar spacing helpers; the height comes from BarUtils in pixels.
 */
package com.xzwzz.raisebook.core.utils

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.BarUtils

object StatusBarUtil {
    /**
     * Moves the view's content below the status bar; a view of fixed height grows by as much.
     */
    fun setPaddingSmart(context: Context, view: View) {
        val height = BarUtils.getStatusBarHeight()
        val params = view.layoutParams
        // Only a fixed, positive height grows; MATCH_PARENT and WRAP_CONTENT are negative
        // constants and keep their size.
        if (params != null && params.height > 0) params.height += height
        view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
    }
}

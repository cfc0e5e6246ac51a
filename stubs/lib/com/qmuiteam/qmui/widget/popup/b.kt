// Stand-in for QMUI QMUIPopup (obfuscated b): builder over android.widget.PopupWindow.
package com.qmuiteam.qmui.widget.popup

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

class b(context: Context) {
    private val pw = PopupWindow(context)
    private var offsetY = 0
    private var dim = 0f

    fun b(shadow: Boolean): b = apply { if (!shadow) pw.elevation = 0f }

    fun f(animStyle: Int): b = this

    fun c(outsideDismiss: Boolean): b = apply { pw.isOutsideTouchable = outsideDismiss; pw.isFocusable = outsideDismiss }

    fun i(offsetY: Int): b = apply { this.offsetY = offsetY }

    fun a(dimAmount: Float): b = apply { dim = dimAmount }

    fun b(view: View): b = apply {
        pw.contentView = view
        pw.width = ViewGroup.LayoutParams.MATCH_PARENT
        pw.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    fun a_4(anchor: View) {
        pw.showAsDropDown(anchor, 0, offsetY)
        if (dim <= 0f || !pw.isShowing) return
        val root = pw.contentView.rootView
        val lp = root.layoutParams as? WindowManager.LayoutParams ?: return
        lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        lp.dimAmount = dim
        (anchor.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).updateViewLayout(root, lp)
    }

    fun a() = pw.dismiss()
}

// Stand-in for QMUI QMUIPopups (obfuscated c): popup factory.
package com.qmuiteam.qmui.widget.popup

import android.content.Context

object c {
    @JvmStatic
    fun a(context: Context): b = b(context)
}

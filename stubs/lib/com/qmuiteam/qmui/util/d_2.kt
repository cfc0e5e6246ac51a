// Stand-in for QMUI QMUIDisplayHelper (obfuscated d_2): dp to px.
package com.qmuiteam.qmui.util

import android.content.Context
import kotlin.math.roundToInt

object d_2 {
    @JvmStatic
    fun a(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).roundToInt()
}

/*
 * Chart animation easing; Gson writes each constant as its SerializedName string.
 */
package com.valdevik.app.widget.AAInfographicsLib.AAChartCreator

import com.google.gson.annotations.SerializedName

enum class AAChartAnimationType(val value: String) {
    @SerializedName("easeInCubic") EaseInCubic("easeInCubic")
}

/*
 * Chart or series kind; Gson writes each constant as its SerializedName string, e.g. "bar".
 */
package com.valdevik.app.widget.AAInfographicsLib.AAChartCreator

import com.google.gson.annotations.SerializedName

enum class AAChartType(val value: String) {
    @SerializedName("column") Column("column"),
    @SerializedName("bar") Bar("bar"),
    @SerializedName("pie") Pie("pie")
}

/*
 * Marker symbol for chart points; Gson writes its SerializedName string.
 */
package com.valdevik.app.widget.AAInfographicsLib.AAChartCreator

import com.google.gson.annotations.SerializedName

enum class AAChartSymbolType(val value: String) {
    @SerializedName("diamond") Diamond("diamond")
}

/*
 * Renders an AAChartModel in a WebView: each draw turns the model into JSON and reloads a bundled
 * HTML page.
 */
package com.valdevik.app.widget.AAInfographicsLib.AAChartCreator

import android.content.Context
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.google.gson.Gson

class AAChartView(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    /**
     * Page scripts read this JSON as chart.getOptions(); it holds the last model drawn.
     */
    @get:JavascriptInterface
    var options = ""
        private set

    init {
        settings.javaScriptEnabled = true
        addJavascriptInterface(this, "chart")
    }

    fun aa_drawChartWithChartModel(chartModel: AAChartModel) {
        options = Gson().toJson(chartModel)
        loadUrl("file:///android_asset/AAChartView.html")
    }
}

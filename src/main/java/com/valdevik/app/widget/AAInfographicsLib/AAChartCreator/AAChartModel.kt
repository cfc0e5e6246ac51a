/*
 * Collects a chart's settings for AAChartView, which turns the whole model into JSON with Gson.
 * Gson reads the fields, not the setter methods. By default it leaves out fields that are still
 * null, so the page receives only what was set. Fields can be read anywhere but written only
 * through the chained setters.
 */
package com.valdevik.app.widget.AAInfographicsLib.AAChartCreator

class AAChartModel {
    var chartType: AAChartType? = null; private set
    var backgroundColor: String? = null; private set
    var title: String? = null; private set
    var subtitle: String? = null; private set
    var yAxisTitle: String? = null; private set
    var legendEnabled: Boolean? = null; private set
    var dataLabelsEnabled: Boolean? = null; private set
    var polar: Boolean? = null; private set
    var touchEventEnabled: Boolean? = null; private set
    var yAxisGridLineWidth: Float? = null; private set
    /**
     * Gson writes each element by its runtime type, so strings and nested objects can be mixed.
     */
    var colorsTheme: Array<Any>? = null; private set
    var categories: Array<String>? = null; private set
    var markerSymbol: AAChartSymbolType? = null; private set
    var animationType: AAChartAnimationType? = null; private set
    var animationDuration: Int? = null; private set
    var series: Array<AASeriesElement>? = null; private set

    /**
     * Each setter stores its argument and returns this same model, so calls chain in any order,
     * e.g. AAChartModel().chartType(AAChartType.Bar).title(...). Calling a setter again replaces
     * the earlier value.
     */
    fun chartType(prop: AAChartType) = apply { chartType = prop }
    fun backgroundColor(prop: String) = apply { backgroundColor = prop }
    fun title(prop: String) = apply { title = prop }
    fun subtitle(prop: String) = apply { subtitle = prop }
    fun yAxisTitle(prop: String) = apply { yAxisTitle = prop }
    fun legendEnabled(prop: Boolean) = apply { legendEnabled = prop }
    fun dataLabelsEnabled(prop: Boolean) = apply { dataLabelsEnabled = prop }
    fun polar(prop: Boolean) = apply { polar = prop }
    fun touchEventEnabled(prop: Boolean) = apply { touchEventEnabled = prop }
    fun yAxisGridLineWidth(prop: Float) = apply { yAxisGridLineWidth = prop }
    fun colorsTheme(prop: Array<Any>) = apply { colorsTheme = prop }
    fun categories(prop: Array<String>) = apply { categories = prop }
    fun markerSymbol(prop: AAChartSymbolType) = apply { markerSymbol = prop }
    fun animationType(prop: AAChartAnimationType) = apply { animationType = prop }
    fun animationDuration(prop: Int) = apply { animationDuration = prop }
    fun series(prop: Array<AASeriesElement>) = apply { series = prop }
}

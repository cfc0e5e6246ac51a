/*
 * One series of an AAChartModel, filled through chained setters that return the same element;
 * fields left null are dropped when Gson writes the model's JSON.
 */
package com.valdevik.app.widget.AAInfographicsLib.AAChartCreator

import com.valdevik.app.widget.AAInfographicsLib.AAOptionsModel.AADataLabels

class AASeriesElement {
    var name: String? = null; private set
    var type: AAChartType? = null; private set
    var dataLabels: AADataLabels? = null; private set
    var data: Array<Any>? = null; private set

    fun name(prop: String) = apply { name = prop }
    fun type(prop: AAChartType) = apply { type = prop }
    fun dataLabels(prop: AADataLabels) = apply { dataLabels = prop }
    fun data(prop: Array<Any>) = apply { data = prop }
}

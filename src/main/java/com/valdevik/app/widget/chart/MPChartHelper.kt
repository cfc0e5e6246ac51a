/*
 * Loads one LineChart data set from parallel lists: each point sits at x = its index, takes y from
 * yAxisValues and carries a label joining xAxisValues and names.
 */
package com.valdevik.app.widget.chart

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

object MPChartHelper {
    fun setLineChart(
        lineChart: LineChart,
        xAxisValues: List<String>,
        yAxisValues: List<Float>,
        names: List<String>,
        showSetValues: Boolean
    ) {
        // xAxisValues and names must be at least as long as yAxisValues. trim drops the joining
        // space when one part is empty, e.g. "05-03" and "" give "05-03".
        val entries = yAxisValues.indices.map {
            Entry(it.toFloat(), yAxisValues[it], "${xAxisValues[it]} ${names[it]}".trim())
        }
        lineChart.data = LineData(LineDataSet(entries, "成绩").apply { drawValues = showSetValues })
    }
}

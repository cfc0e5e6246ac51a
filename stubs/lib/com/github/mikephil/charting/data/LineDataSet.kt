// Stands in for MPAndroidChart's LineDataSet.
package com.github.mikephil.charting.data

class LineDataSet(val values: List<Entry>, val label: String) {
    var drawValues = true
}

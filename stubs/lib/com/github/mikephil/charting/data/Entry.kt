// Stands in for MPAndroidChart's Entry.
package com.github.mikephil.charting.data

class Entry(val x: Float, val y: Float, val data: Any? = null)

// Stands in for MPAndroidChart's LineChart: a plain renderer drawing polylines, points and labels.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData

class LineChart(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var noText = "No chart data available."
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
        textAlign = Paint.Align.CENTER
    }
    /**
     * Setting data here also redraws the view; MPAndroidChart's setData needs a later
     * invalidate().
     */
    var data: LineData? = null
        set(value) { field = value; invalidate() }

    fun setNoDataText(text: String) { noText = text; invalidate() }

    fun getNoDataText() = noText

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val sets = data?.dataSets.orEmpty().filter { it.values.isNotEmpty() }
        if (sets.isEmpty()) return canvas.drawText(noText, width / 2f, height / 2f, paint)
        val all = sets.flatMap { it.values }
        val minX = all.minOf { it.x }
        val minY = all.minOf { it.y }
        val rx = (all.maxOf { it.x } - minX).let { if (it > 0f) it else 1f }
        val ry = (all.maxOf { it.y } - minY).let { if (it > 0f) it else 1f }
        val pad = paint.textSize * 2
        fun px(e: Entry) = pad + (e.x - minX) / rx * (width - 2 * pad)
        fun py(e: Entry) = height - pad - (e.y - minY) / ry * (height - 2 * pad)
        for (s in sets) {
            val path = Path()
            s.values.forEachIndexed { i, e -> if (i == 0) path.moveTo(px(e), py(e)) else path.lineTo(px(e), py(e)) }
            paint.style = Paint.Style.STROKE
            canvas.drawPath(path, paint)
            paint.style = Paint.Style.FILL
            for (e in s.values) {
                canvas.drawCircle(px(e), py(e), 4f, paint)
                // Draws each entry's data as a label under its point; MPAndroidChart never draws
                // Entry data.
                e.data?.let { canvas.drawText(it.toString(), px(e), py(e) + paint.textSize * 1.2f, paint) }
                if (s.drawValues) canvas.drawText(e.y.toString(), px(e), py(e) - paint.textSize * 0.5f, paint)
            }
        }
    }
}

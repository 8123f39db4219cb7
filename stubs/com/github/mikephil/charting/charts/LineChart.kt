// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting.charts): draws the data sets with plain Canvas calls.
package com.github.mikephil.charting.charts

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.sin

/**
 * Legend, description and axisRight are kept but never drawn, and the chart has no pinch zoom or
 * drag. MPAndroidChart draws all three by default and lets the user zoom and drag.
 */
class LineChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    val xAxis = XAxis()
    val axisLeft = YAxis()
    val axisRight = YAxis()
    val legend = Legend()
    val description = Description()
    var data: LineData? = null
        set(value) { field = value; invalidate() }

    private var phaseX = 1f
    private val dp = resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun animateX(durationMillis: Int, easing: TimeInterpolator) {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = durationMillis.toLong()
            interpolator = easing
            addUpdateListener { phaseX = it.animatedValue as Float; invalidate() }
        }.start()
    }

    override fun onDraw(canvas: Canvas) {
        val sets = data?.dataSets.orEmpty().filter { it.values.isNotEmpty() }
        paint.textSize = 10 * dp
        paint.textAlign = Paint.Align.CENTER
        if (sets.isEmpty()) {
            paint.color = Color.rgb(247, 189, 51)
            canvas.drawText("No chart data available.", width / 2f, height / 2f, paint)
            return
        }
        val all = sets.flatMap { it.values }
        val xMin = all.minOf { it.x }
        val xMax = all.maxOf { it.x }.let { if (it == xMin) xMin + 1 else it }
        val yMin = axisLeft.axisMinimum ?: all.minOf { it.y }
        val yMax = (axisLeft.axisMaximum ?: all.maxOf { it.y }).let { if (it == yMin) yMin + 1 else it }
        val textH = paint.descent() - paint.ascent()
        val pad = 8 * dp + textH / 2

        // Labels are spread evenly from the data minimum to maximum, whereas the library rounds
        // them to tidy intervals unless the label count is forced.
        val yValues = if (axisLeft.isEnabled) (0 until axisLeft.labels).map { yMin + it * (yMax - yMin) / (axisLeft.labels - 1) } else emptyList()
        val leftW = yValues.maxOfOrNull { paint.measureText(axisLeft.label(it)) + 6 * dp } ?: 0f
        val xValues = if (xAxis.isEnabled) (ceil(xMin).toInt()..floor(xMax).toInt()).map { it.toFloat() } else emptyList()
        val angle = Math.toRadians(xAxis.labelRotationAngle.toDouble())
        val boxes = xValues.map {
            val w = paint.measureText(xAxis.label(it))
            Pair((abs(w * cos(angle)) + abs(textH * sin(angle))).toFloat(), (abs(w * sin(angle)) + abs(textH * cos(angle))).toFloat())
        }
        val xH = (boxes.maxOfOrNull { it.second } ?: 0f) + 4 * dp
        val top = xAxis.position == XAxis.XAxisPosition.TOP
        val l = paddingLeft + leftW + pad
        val r = width - paddingRight - pad
        val t = paddingTop + pad + if (top) xH else 0f
        val b = height - paddingBottom - pad - if (top) 0f else xH
        fun px(x: Float) = l + (x - xMin) / (xMax - xMin) * (r - l)
        fun py(y: Float) = b - (y - yMin) / (yMax - yMin) * (b - t)

        paint.strokeWidth = dp
        paint.style = Paint.Style.FILL
        for (v in yValues) {
            if (axisLeft.gridLines) { paint.color = Color.LTGRAY; canvas.drawLine(l, py(v), r, py(v), paint) }
            paint.color = axisLeft.textColor
            paint.textAlign = Paint.Align.RIGHT
            canvas.drawText(axisLeft.label(v), l - 6 * dp, py(v) + textH / 2 - paint.descent(), paint)
        }
        paint.color = Color.GRAY
        if (axisLeft.isEnabled && axisLeft.axisLine) canvas.drawLine(l, t, l, b, paint)
        if (xAxis.isEnabled && xAxis.axisLine) canvas.drawLine(l, if (top) t else b, r, if (top) t else b, paint)
        val step = ceil(((boxes.maxOfOrNull { it.first } ?: 0f) + 4 * dp) * xValues.size / (r - l)).toInt().coerceAtLeast(1)
        paint.textAlign = Paint.Align.CENTER
        for (i in xValues.indices step step) {
            val x = px(xValues[i])
            if (xAxis.gridLines) { paint.color = Color.LTGRAY; canvas.drawLine(x, t, x, b, paint) }
            val h = boxes[i].second
            canvas.save()
            canvas.translate(x, if (top) t - 4 * dp - h / 2 else b + 4 * dp + h / 2)
            canvas.rotate(xAxis.labelRotationAngle)
            paint.color = xAxis.textColor
            canvas.drawText(xAxis.label(xValues[i]), 0f, textH / 2 - paint.descent(), paint)
            canvas.restore()
        }

        for (set in sets) {
            val points = set.values.sortedBy { it.x }.let { it.take(ceil(it.size * phaseX).toInt().coerceAtLeast(1)) }
            val line = Path()
            points.forEachIndexed { i, e -> if (i == 0) line.moveTo(px(e.x), py(e.y)) else line.lineTo(px(e.x), py(e.y)) }
            if (set.filled && points.size > 1) {
                val fill = Path(line).apply { lineTo(px(points.last().x), b); lineTo(px(points[0].x), b); close() }
                paint.style = Paint.Style.FILL
                paint.color = (85 shl 24) or (set.fillColor and 0xFFFFFF)
                canvas.drawPath(fill, paint)
            }
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = set.lineWidth * dp
            paint.color = set.color
            canvas.drawPath(line, paint)
            paint.style = Paint.Style.FILL
            paint.textSize = set.valueTextSize * dp
            for (e in points) {
                if (set.circles) {
                    paint.color = set.circleTint
                    canvas.drawCircle(px(e.x), py(e.y), set.circleRadius * dp, paint)
                    if (set.hole) { paint.color = Color.WHITE; canvas.drawCircle(px(e.x), py(e.y), set.circleRadius * dp / 2, paint) }
                }
                if (set.drawsValues) {
                    paint.color = set.color
                    // Point values use the left axis formatter, whereas the library formats them
                    // with the data set's own value formatter.
                    canvas.drawText(axisLeft.label(e.y), px(e.x), py(e.y) - set.circleRadius * dp - 2 * dp, paint)
                }
            }
        }
    }
}

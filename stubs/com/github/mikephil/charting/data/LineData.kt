// Stand-in for MPAndroidChart's line chart data (com.github.mikephil.charting.data).
package com.github.mikephil.charting.data

import android.graphics.Color
import android.graphics.DashPathEffect

open class Entry(var x: Float, var y: Float)

class LineDataSet(val values: List<Entry>, val label: String?) {
    var color = Color.rgb(140, 234, 255)
    var fillColor = Color.rgb(140, 234, 255)
    var lineWidth = 1f
    var circleRadius = 4f
    var valueTextSize = 9f
    /**
     * The form settings are stored but unused, since this chart draws no legend; in the library
     * they style each data set's legend entry.
     */
    var formLineWidth = 1f
    var formLineDashEffect: DashPathEffect? = null
    var formSize = 8f
    internal var circleTint = color
    internal var hole = true
    internal var circles = true
    internal var filled = false
    internal var drawsValues = true

    fun setCircleColor(color: Int) { circleTint = color }
    fun setDrawCircleHole(enabled: Boolean) { hole = enabled }
    fun setDrawCircles(enabled: Boolean) { circles = enabled }
    fun setDrawFilled(filled: Boolean) { this.filled = filled }
    fun setDrawValues(enabled: Boolean) { drawsValues = enabled }
}

class LineData(vararg dataSets: LineDataSet) {
    val dataSets = dataSets.toList()
}

// Stand-in for MPAndroidChart's chart components (com.github.mikephil.charting.components): the settings the app makes.
package com.github.mikephil.charting.components

import android.graphics.Color
import com.github.mikephil.charting.formatter.ValueFormatter

open class ComponentBase {
    var isEnabled = true
    var textColor = Color.BLACK
}

open class AxisBase : ComponentBase() {
    internal var gridLines = true
    internal var axisLine = true
    internal var labels = 6
    var axisMinimum: Float? = null
    var axisMaximum: Float? = null
    var valueFormatter: ValueFormatter? = null

    fun setDrawGridLines(enabled: Boolean) { gridLines = enabled }
    fun setDrawAxisLine(enabled: Boolean) { axisLine = enabled }
    /**
     * The force flag is ignored, and labels always span minimum to maximum evenly, which the
     * library does only when force is true.
     */
    fun setLabelCount(count: Int, force: Boolean) { labels = count.coerceIn(2, 25) }
    internal fun label(value: Float) = (valueFormatter ?: DEFAULT).getAxisLabel(value, this) ?: ""

    private companion object { val DEFAULT = object : ValueFormatter() {} }
}

class XAxis : AxisBase() {
    enum class XAxisPosition { TOP, BOTTOM }

    var position = XAxisPosition.TOP
    var labelRotationAngle = 0f
}

class YAxis : AxisBase()

class Legend : ComponentBase()

class Description : ComponentBase()

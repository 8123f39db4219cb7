// Stand-in for MPAndroidChart's value formatters (com.github.mikephil.charting.formatter).
package com.github.mikephil.charting.formatter

import com.github.mikephil.charting.components.AxisBase

abstract class ValueFormatter {
    open fun getFormattedValue(value: Float): String = if (value % 1f == 0f) value.toInt().toString() else "%.1f".format(value)
    open fun getAxisLabel(value: Float, axis: AxisBase?): String? = getFormattedValue(value)
}

/**
 * This stub holds no label list, so axis values print as numbers, whereas the library's
 * IndexAxisValueFormatter returns the label at each index.
 */
open class IndexAxisValueFormatter : ValueFormatter()

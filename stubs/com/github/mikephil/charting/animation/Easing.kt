// Stand-in for MPAndroidChart's Easing (com.github.mikephil.charting.animation): the easing the app uses.
package com.github.mikephil.charting.animation

import android.animation.TimeInterpolator
import kotlin.math.PI
import kotlin.math.cos

object Easing {
    @JvmField val EaseInSine = TimeInterpolator { 1f - cos(it * PI / 2).toFloat() }
}

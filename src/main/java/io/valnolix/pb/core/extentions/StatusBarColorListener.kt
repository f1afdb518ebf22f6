/*
 * Animator listener that moves the status bar color toward a fixed target color on each animation
 * frame. It blends the red, green and blue channels by the animated fraction.
 */
package io.valnolix.pb.core.extentions

import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Color

class StatusBarColorListener(private val activity: Activity, private val color: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val pos = animation.animatedFraction
        // The source is reread each frame, so each step blends from the last frame's color: red 0
        // toward 200 at fraction 0.5 gives 100.
        val redSrc = Color.red(activity.window.statusBarColor)
        val greenSrc = Color.green(activity.window.statusBarColor)
        val blueSrc = Color.blue(activity.window.statusBarColor)

        val redDst = Color.red(color)
        val greenDst = Color.green(color)
        val blueDst = Color.blue(color)

        val redBase = redDst * pos + redSrc * (1 - pos)
        val greenBase = greenDst * pos + greenSrc * (1 - pos)
        val blueBase = blueDst * pos + blueSrc * (1 - pos)

        val resultColor = Color.rgb(redBase.toInt(), greenBase.toInt(), blueBase.toInt())
        activity.window.statusBarColor = resultColor
    }
}

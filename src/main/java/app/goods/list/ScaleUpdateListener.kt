/*
 * Applies each animated Float value to both scaleX and scaleY of the view, so it scales uniformly.
 */
package app.goods.list

import android.animation.ValueAnimator
import android.view.View

class ScaleUpdateListener(
    val view: View
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        view.scaleX = value
        view.scaleY = value
    }
}

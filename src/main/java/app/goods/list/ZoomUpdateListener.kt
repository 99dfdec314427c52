/*
 * Copies each animated Float value into both scale axes of the view, the same behavior as
 * ScaleUpdateListener.
 */
package app.goods.list

import android.animation.ValueAnimator
import android.view.View

class ZoomUpdateListener(
    val view: View
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val size = animation.animatedValue as Float
        view.scaleX = size
        view.scaleY = size
    }
}

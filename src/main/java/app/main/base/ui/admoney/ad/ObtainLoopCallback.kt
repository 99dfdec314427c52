package app.main.base.ui.admoney.ad

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import com.jalvonia.www.R
import com.jr.android.ui.admoney.yyyPlus.ObtainActivity
import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.widgets.ProgressBarCircle

/**
 * One tick (a second) of a working friend's ring on the obtain screen: the ring fills a tenth; when it
 * is full it starts again and a "+1" rises from the avatar.
 */
class ObtainLoopCallback(
    private val adapter: ObtainActivity.FriendAdapter,
    private val pb: ProgressBarCircle?,
    private val holder: BaseAdapter.BaseViewHolder
) : () -> Unit {

    override fun invoke() {
        val bar = pb ?: return
        if (!bar.isAttachedToWindow) return
        val next = bar.progress + bar.max / 10
        if (next < bar.max) {
            bar.progress = next
        } else {
            bar.progress = 0
            riseGold()
        }
        bar.invalidate()
    }

    private fun riseGold() {
        val gold = holder.getView<View>(R.id.goldTv) ?: return
        gold.visibility = View.VISIBLE
        val rise = AnimationSet(true).apply {
            addAnimation(TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, -1.5f))
            addAnimation(AlphaAnimation(1f, 0f))
            duration = 800
            fillAfter = true
        }
        gold.startAnimation(rise)
    }
}

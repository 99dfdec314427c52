/*
 * Animation listener that ItemEntranceAnimator attaches to its fade. Only the end event has an
 * effect; repeat and start events are ignored.
 */
package app.valnefen.ad;

import android.view.animation.Animation;

import com.jr.android.ui.valnefen.yyyPlus.EarnActivity;

import org.alnotia.utils.text.StringUtils;

public final class EarnItemAnimationListener implements Animation.AnimationListener {
    public final ItemEntranceAnimator animator;

    public EarnItemAnimationListener(ItemEntranceAnimator itemEntranceAnimator) {
        this.animator = itemEntranceAnimator;
    }

    /* Removes the last item once its fade-out has finished. */
    @Override
    public void onAnimationEnd(Animation animation) {
        // Both guards must pass: a finished activity skips removal, and an empty list gives size -
        // 1 = -1, so remove(-1) is never called.
        if (StringUtils.INSTANCE.checkActivityIsRunning(this.animator.adapter.owner.getActivity()) && this.animator.adapter.owner.adapter.getData().size() - 1 >= 0) {
            EarnActivity.Adapter adapter = this.animator.adapter;
            adapter.remove(adapter.owner.adapter.getData().size() - 1);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}

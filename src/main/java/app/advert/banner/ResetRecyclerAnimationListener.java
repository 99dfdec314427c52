/*
 * When an animation ends, this listener puts the inner RecyclerView of the captured
 * VideoPlayRecyclerView back at y 0 relative to its parent. That clears any vertical position that
 * was set on it. The start and repeat callbacks do nothing except check that their argument is not
 * null.
 */
package app.advert.banner;

import android.view.animation.Animation;

import com.jr.android.widget.VideoPlayRecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ResetRecyclerAnimationListener implements Animation.AnimationListener {

    public final VideoPlayRecyclerView $videoPlayRecyclerView;

    public ResetRecyclerAnimationListener(VideoPlayRecyclerView videoPlayRecyclerView) {
        this.$videoPlayRecyclerView = videoPlayRecyclerView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        Intrinsics.checkParameterIsNotNull(animation, "animation");
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Intrinsics.checkParameterIsNotNull(animation, "animation");
        // This runs after every end of the animation, so the position is reset each time the
        // animation finishes, not only the first time.
        this.$videoPlayRecyclerView.getRecyclerView().setY(0.0f);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        Intrinsics.checkParameterIsNotNull(animation, "animation");
    }
}

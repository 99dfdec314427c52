/*
 * When an animation ends, this listener moves the recycler view's tv text view to y = -tvOffsetY -
 * its own height, relative to its parent. That leaves the view's bottom edge tvOffsetY above the
 * parent's top. The start and repeat callbacks only check their argument.
 */
package app.advert.banner;

import android.view.animation.Animation;
import android.widget.TextView;

import com.jr.android.widget.VideoPlayRecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class HideTextAnimationListener implements Animation.AnimationListener {

    public final VideoPlayRecyclerView $videoPlayRecyclerView;

    public HideTextAnimationListener(VideoPlayRecyclerView videoPlayRecyclerView) {
        this.$videoPlayRecyclerView = videoPlayRecyclerView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        Intrinsics.checkParameterIsNotNull(animation, "animation");
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Intrinsics.checkParameterIsNotNull(animation, "animation");
        // If tv has been cleared by the time the animation ends, this throws a
        // NullPointerException instead of moving anything.
        TextView tv = this.$videoPlayRecyclerView.tv;
        if (tv == null) {
            Intrinsics.throwNpe();
        }
        TextView heightSource = this.$videoPlayRecyclerView.tv;
        if (heightSource == null) {
            Intrinsics.throwNpe();
        }
        // For example, an offset of 10 and a height of 50 give y = -60.
        tv.setY(-VideoPlayRecyclerView.tvOffsetY - heightSource.getHeight());
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        Intrinsics.checkParameterIsNotNull(animation, "animation");
    }
}

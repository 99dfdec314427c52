/*
 * Runnable that fades an EarnActivity list item from opaque to transparent. The fade's duration
 * scales with the measured height of the given view. It attaches an EarnItemAnimationListener, so
 * the last list entry is removed once the fade ends. It needs a measured view: a height of 0 gives
 * a zero duration.
 */
package app.valnefen.ad;

import android.view.View;
import android.view.animation.AlphaAnimation;

import com.jr.android.ui.valnefen.yyyPlus.EarnActivity;

import com.orhanobut.logger.Logger;
import org.alnotia.utils.DensityUtils;
import kotlin.jvm.internal.Intrinsics;
import org.alnotia.core.base.BaseAdapter;

public final class ItemEntranceAnimator implements Runnable {

    public final BaseAdapter.BaseViewHolder holder;

    public final EarnActivity.Adapter adapter;
    public final View view;

    public ItemEntranceAnimator(View view, EarnActivity.Adapter adapter, BaseAdapter.BaseViewHolder baseViewHolder) {
        this.view = view;
        this.adapter = adapter;
        this.holder = baseViewHolder;
    }

    @Override
    public final void run() {
        View view = this.view;
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        // One second of fading per 42dp of view height.
        double floor = Math.floor(((double) view.getMeasuredHeight()) / ((double) DensityUtils.INSTANCE.dip2px(this.adapter.mContext, 42.0f))) * 1000.0d;
        Logger.e("count:" + floor);
        // Example: with 42dp = 84px, a 200px view gives floor(200/84) = 2, which is 2000 ms. Any
        // view shorter than 84px gives 0 ms.
        alphaAnimation.setDuration((long) floor);
        // Keeps the item transparent after the fade until the listener removes it.
        alphaAnimation.setFillAfter(true);
        View itemView = this.holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
        itemView.setAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new EarnItemAnimationListener(this));
    }
}

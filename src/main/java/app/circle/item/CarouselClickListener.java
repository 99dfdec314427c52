/*
 * Handles a tap on a circle item's carousel. When the item is unlocked, it opens WebActivity with
 * the first carousel entry's title and h5url. Otherwise it shows a toast saying the user's level
 * has not unlocked the content.
 */
package app.circle.item;

import android.content.Context;
import android.view.View;

import com.jr.android.model.CirItemModel3;
import com.jr.android.ui.WebActivity;

import kotlin.jvm.internal.Intrinsics;

import app.feedback.QuickToast;

/**
 * 点击图片
 */
public final class CarouselClickListener implements View.OnClickListener {

    public final CirItemView host;
    public final CirItemModel3.DataBean model;

    public CarouselClickListener(CirItemView host, CirItemModel3.DataBean model) {
        super();
        this.host = host;
        this.model = model;
    }

    @Override
    public final void onClick(View it) {
        // Only an is_lock of 0 counts as unlocked; any other value shows the toast. Only entry 0
        // of carousel is read, so the list must hold at least one entry.
        if (model.is_lock == 0) {
            WebActivity.Companion companion = WebActivity.Companion;
            Context context = host.getContext();
            String str = model.carousel.get(0).title;
            Intrinsics.checkExpressionValueIsNotNull(str, "model.carousel[0].title");
            companion.startAction(context, str, model.carousel.get(0).h5url);
        } else {
            QuickToast.Companion.show("对不起,您的等级未解锁该内容");
        }
    }
}

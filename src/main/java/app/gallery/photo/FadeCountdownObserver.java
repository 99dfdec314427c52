/*
 * Countdown callback that, on each tick, first cancels the pending hide task if cancelHide is set.
 * It then paints the view pager black with alpha equal to the tick value. From 254 upward it also
 * sets the pager's system UI flags and hides the toolbar and action container.
 */
package app.gallery.photo;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import app.core.callback.CountdownCallback;

import java.util.concurrent.Future;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.core.common.selectorimg.photoandselectorshow.SelectorAndShowActivity;

public final class FadeCountdownObserver implements CountdownCallback {
    public final SelectorAndShowActivity activity;

    public FadeCountdownObserver(SelectorAndShowActivity activity) {
        this.activity = activity;
    }

    public void onAccept(long it) {
    }

    @Override
    public void onAccept(Object it) {
        onAccept(((Number) it).longValue());
    }

    public void onNext(long it) {
        if (this.activity.cancelHide) {
            Future future = this.activity.hideFuture;
            if (future != null) {
                future.cancel(true);
            }
        }
        // fully faded: go immersive and hide the toolbar and actions
        if (it >= 254) {
            this.activity.getViewPager().setSystemUiVisibility(4871);
            ViewGroup toolbar = this.activity.getToolbar();
            if (toolbar != null) {
                toolbar.setVisibility(View.GONE);
                this.activity.getActionContainer().setVisibility(View.GONE);
            } else {
                // A missing toolbar ends the tick with an exception, so the background below is
                // not set on that tick.
                Intrinsics.throwNpe();
            }

        }
        this.activity.getViewPager().setBackgroundColor(Color.argb((int) it, 0, 0, 0));
        com.orhanobut.logger.Logger.e(String.valueOf((int) it));
    }

    @Override
    public void onNext(Object it) {
        onNext(((Number) it).longValue());
    }

}

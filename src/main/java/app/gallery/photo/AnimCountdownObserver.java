/*
 * Countdown callback that runs on each tick. If cancelShow is set, it cancels the activity's
 * pending show task. It calls showAnim whenever the value is 254 or more, and paints the view
 * pager grey with alpha and all three channels at the value plus one.
 */
package app.gallery.photo;

import android.graphics.Color;

import app.core.callback.CountdownCallback;

import java.util.concurrent.Future;

import org.alnotia.core.common.selectorimg.photoandselectorshow.SelectorAndShowActivity;

public final class AnimCountdownObserver implements CountdownCallback {
    public final SelectorAndShowActivity activity;

    public AnimCountdownObserver(SelectorAndShowActivity activity) {
        this.activity = activity;
    }

    public void onAccept(long it) {
    }

    @Override
    public void onAccept(Object it) {
        onAccept(((Number) it).longValue());
    }

    public void onNext(long it) {
        if (this.activity.cancelShow) {
            Future future = this.activity.showFuture;
            if (future != null) {
                future.cancel(true);
            }
        }
        if (it >= 254) {
            this.activity.showAnim();
        }
        // For tick 254, a becomes 255 and the pager is opaque white. Tick 0 gives 1 for every
        // channel.
        int a = (int) ((float) it * 1.0f);
        a++;
        this.activity.getViewPager().setBackgroundColor(Color.argb(a, a, a, a));
    }

    @Override
    public void onNext(Object it) {
        onNext(((Number) it).longValue());
    }

}

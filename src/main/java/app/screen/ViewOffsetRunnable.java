/*
 * When run, subtracts the view's measured height from a shared IntRef, e.g. 500 with a 120-pixel
 * view leaves 380; before measurement the height is 0 and nothing changes.
 */
package app.screen;

import android.view.View;

import kotlin.jvm.internal.Ref;

public final class ViewOffsetRunnable implements Runnable {
    public final View view;
    public final Ref.IntRef height;

    public ViewOffsetRunnable(View view, Ref.IntRef k) {
        this.view = view;
        this.height = k;
    }

    public final void run() {
        View view = this.view;
        this.height.element -= view.getMeasuredHeight();
    }
}

/*
 * Runnable that sets its view to GONE when run, used to take a shown view away after a delay.
 */
package app.goods.detail.view;

import android.view.View;

/**
 * 隐藏 View
 */
public final class HideViewAction implements Runnable {

    public final View view;

    public HideViewAction(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setVisibility(View.GONE);
    }

}

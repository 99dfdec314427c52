/*
 * Copies a view's measured width and height into a ShakeAdPresenter when run, so the presenter's
 * next ad request uses the size the layout actually gave.
 */
package app.valnefen.ad;

import android.view.View;

public final class AdSizeRunnable implements Runnable {
    
    public final View view;
    
    public final ShakeAdPresenter presenter;
    
    public AdSizeRunnable(View view, ShakeAdPresenter presenter) {
        this.view = view;
        this.presenter = presenter;
    }
    
    @Override
    public final void run() {
        // Measured sizes are 0 until a layout pass has run; ShakeAdPresenter schedules this from a
        // one-shot pre-draw listener, after measurement.
        presenter.setAdWidth(view.getMeasuredWidth());
        presenter.setAdHeight(view.getMeasuredHeight());
    }

}

/*
 * Shows the first popup ad when the UI thread runs it.
 */
package app.screen;

import com.jr.android.newModel.PopAdModel;

public final class PopAdRunnable implements Runnable {
    public final PopAdHandler handler;
    public final PopAdModel popAdModel;

    public PopAdRunnable(PopAdHandler handler, PopAdModel popAdModel) {
        this.handler = handler;
        this.popAdModel = popAdModel;
    }

    public final void run() {
        PopAdHandler handler = this.handler;
        PopAdModel it = this.popAdModel;
        // A null model or an empty ad list shows nothing; otherwise adIndex is reset to 0 so the
        // dialog always starts at the first ad, e.g. a list of three ads opens at index 0.
        if (!(it == null || it.getData().getList().isEmpty())) {
            handler.activity.adIndex = 0;
            handler.activity.showPopAdDialog(it.getData(), handler.activity.adIndex);
        }
    }
}

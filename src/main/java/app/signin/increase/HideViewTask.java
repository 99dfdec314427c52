/*
 * Runnable that sets the given view to GONE, for delayed hiding through View.postDelayed.
 */
package app.signin.increase;

import android.view.View;

public final class HideViewTask implements Runnable {
    
    public final View view;
    
    public HideViewTask(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setVisibility(View.GONE);
    }
}

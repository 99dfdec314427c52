package app.privilege.dialogs;

import android.view.MotionEvent;
import android.view.View;

import com.jr.android.ui.privilege.PriviegeCenterFragment;

/**
 * Touching the brand list hands tab sync back to scrolling: a tab tap locks it while its jump runs.
 */
public final class BrandTouchListener implements View.OnTouchListener {
    public final PriviegeCenterFragment fragment;

    public BrandTouchListener(PriviegeCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            fragment.tabSyncLocked = false;
        }
        return false;
    }
}

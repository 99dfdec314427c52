/*
 * Touch listener that tells the fragment to show its picture only when a finger lifts, and logs
 * each touch action.
 */
package app.home.first;

import android.view.MotionEvent;
import android.view.View;

import com.jr.android.ui.index.first.FirstFragment;
import com.orhanobut.logger.Logger;

/**
 * touch 的监视
 */

public final class FirstTouchListener2 implements View.OnTouchListener {
    public final FirstFragment fragment;

    public FirstTouchListener2(FirstFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_UP passes true; DOWN, MOVE and every other action call picVisible(false).
        fragment.picVisible(event.getAction() == MotionEvent.ACTION_UP);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Logger.d("coordinatorLayout.setOnTouchListener ACTION_DOWN");
                break;
            case MotionEvent.ACTION_UP:
                Logger.d("coordinatorLayout.setOnTouchListener ACTION_UP");
                break;
            default:
                Logger.d("coordinatorLayout.setOnTouchListener");
                break;
        }
        // Returning false leaves the event unconsumed, so the touched view still handles it
        // normally.
        return false;
    }
}

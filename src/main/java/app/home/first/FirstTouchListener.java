/*
 * Calls the parent fragment's picVisible with true only when a touch on the child list lifts
 * (action 1, ACTION_UP), and with false for every other touch action.
 */
package app.home.first;

import android.view.MotionEvent;
import android.view.View;

import com.jr.android.ui.index.first.FirstFragment;
import com.jr.android.ui.index.first.HomeChildListFragment;
import kotlin.jvm.internal.Intrinsics;

public final class FirstTouchListener implements View.OnTouchListener {
    public final HomeChildListFragment fragment;

    public FirstTouchListener(HomeChildListFragment homeChildListFragment) {
        this.fragment = homeChildListFragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        FirstFragment parent = this.fragment.parent;
        Intrinsics.checkExpressionValueIsNotNull(motionEvent, "event");
        parent.picVisible(motionEvent.getAction() == 1);
        // Returning false leaves the event unconsumed, so the list still handles it normally.
        return false;
    }
}

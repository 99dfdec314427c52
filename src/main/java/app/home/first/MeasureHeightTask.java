/*
 * When run, reports a view's measured height to the parent fragment as its top height.
 */
package app.home.first;

import android.view.View;

import com.jr.android.ui.index.first.FirstPlusFragment;

public final class MeasureHeightTask implements Runnable {
    public final View view;

    public final FirstPlusFragment fragment;

    public MeasureHeightTask(View view, FirstPlusFragment firstPlusFragment) {
        this.view = view;
        this.fragment = firstPlusFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // getMeasuredHeight is 0 until the view has been measured, so this gives a real height
        // only after layout.
        this.fragment.parent.setTopHeight(this.view.getMeasuredHeight());
    }
}

/*
 * Runnable that passes a view's measured height to the fragment's parent as its top height.
 */
package app.home.first;

import android.view.View;

import com.jr.android.ui.index.first.FirstFragment;

/**
 * 顶部空间的高度计算
 */

public final class TopHeightRunnable implements Runnable {
    public final View view;
    public final FirstFragment fragment;

    public TopHeightRunnable(View view, FirstFragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }

    @Override public final void run() {
        View target = view;
        // Must run after the view has been measured, since getMeasuredHeight returns 0 before the
        // first layout pass.
        fragment.parent.setTopHeight(target.getMeasuredHeight());
    }
}

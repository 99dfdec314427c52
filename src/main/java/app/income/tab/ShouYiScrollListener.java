/*
 * Shared scroll-change listener with an empty callback, so attaching it gives a listener that
 * ignores every change in scroll position.
 */
package app.income.tab;

import androidx.core.widget.NestedScrollView;

public final class ShouYiScrollListener implements NestedScrollView.OnScrollChangeListener {
    public static final ShouYiScrollListener INSTANCE = new ShouYiScrollListener();

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int i, int i2, int i3, int i4) {
    }
}

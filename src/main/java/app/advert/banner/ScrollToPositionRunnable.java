/*
 * Holds a ParentRecyclerView and a position so that a scroll to that position can be run later as
 * a Runnable, by whatever executes it.
 */
package app.advert.banner;

import com.jr.android.widget.ParentRecyclerView;

public final class ScrollToPositionRunnable implements Runnable {

    public final ParentRecyclerView $recyclerView;
    /**
     * The position is fixed when the object is built, so changes made after that do not affect the
     * scroll.
     */
    public final int $position;

    public ScrollToPositionRunnable(ParentRecyclerView recyclerView, int position) {
        this.$recyclerView = recyclerView;
        this.$position = position;
    }

    @Override
    public final void run() {
        // runs the superclass scrollToPosition through ParentRecyclerView's accessor
        ParentRecyclerView._access$scrollToPosition$s_150748818(this.$recyclerView, this.$position);
    }
}

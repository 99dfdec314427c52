/*
 * Watches touches on the banner: each event first goes to the fragment's own touch listener, then,
 * only while auto scrolling is on, scrolling is paused on press and move and resumed on release or
 * cancel. The point recorded on press is kept between events and compared with later moves to
 * decide whether the drag is mainly vertical, which re-enables the surrounding refresh layout.
 * Returning false leaves the event to the pager.
 */
package app.share.invite;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.jr.android.ui.share.BannerFragment;

public final class BannerTouchListener implements View.OnTouchListener {
    public final BannerFragment fragment;
    /**
     * Position of the last ACTION_DOWN, read by ACTION_MOVE to measure drag direction.
     */
    public PointF downPoint;

    public BannerTouchListener(BannerFragment fragment) {
        this.fragment = fragment;
        downPoint = new PointF();
    }

    public final PointF getDownPoint() {
        return downPoint;
    }

    // Pauses auto scrolling while the banner is touched and toggles the surrounding refresh layout.
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (fragment.touchListener != null) {
            fragment.touchListener.onTouch(v, event);
        }

        if (fragment.isAutoScroll()) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downPoint.x = event.getX();
                    downPoint.y = event.getY();
                    fragment.stopAutoScroll();
                    if (fragment.isResolveSwipeRefreshLayout()) {
                        // Pull to refresh is switched off while the finger is down, so a sideways
                        // swipe on the banner does not start a refresh.
                        fragment.refreshLayout.setEnabled(false);
                    }
                    fragment.setScrollTimeType(fragment.onResultScrollChangeTimeNormal());
                    fragment.stopAutoScroll();
                    // Here the down point was just set from this same event, so both deltas are 0,
                    // the test is false and the refresh layout stays disabled.
                    if (fragment.isResolveSwipeRefreshLayout() && Math.abs(event.getX() - downPoint.x) < Math.abs(event.getY() - downPoint.y) && fragment.refreshEnabled) {
                        fragment.refreshLayout.setEnabled(true);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // Release or cancel resumes scrolling; refresh comes back only when the
                    // fragment's refreshEnabled flag allows it.
                    fragment.startAutoScroll();
                    fragment.setScrollTimeType(fragment.onResultScrollChangeTimeNormal());
                    if (fragment.isResolveSwipeRefreshLayout() && fragment.refreshEnabled) {
                        fragment.refreshLayout.setEnabled(true);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    fragment.setScrollTimeType(fragment.onResultScrollChangeTimeNormal());
                    fragment.stopAutoScroll();
                    // Example: moving from a press at (100,100) to (105,140) gives dx 5 < dy 40,
                    // so the drag counts as vertical and refresh is re-enabled; (140,105) keeps it
                    // off.
                    if (fragment.isResolveSwipeRefreshLayout() && Math.abs(event.getX() - downPoint.x) < Math.abs(event.getY() - downPoint.y) && fragment.refreshEnabled) {
                        fragment.refreshLayout.setEnabled(true);
                    }
                    break;
            }
        }
        return false;
    }

    public final void setDownPoint(PointF downPoint) {
        this.downPoint = downPoint;
    }
}

/*
 * Advances the banner pager by one page each time an auto-scroll message arrives, then asks the
 * fragment to schedule the next one, so scrolling runs as a self-repeating loop.
 */
package app.share.invite;

import android.os.Handler;
import android.os.Message;

import com.jr.android.ui.share.BannerFragment;

public final class BannerAutoScrollHandler extends Handler {
    public final BannerFragment fragment;

    public BannerAutoScrollHandler(BannerFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages with any other what code are ignored, and a fragment with no activity stops the
        // loop because no next message is scheduled.
        if (msg.what == BannerFragment.Companion.getAUTO_SCROLL_WHAT() && fragment.getActivity() != null) {
            fragment.getViewPager().setCurrentItem(fragment.nextPosition());
            fragment.startAutoScroll();
        }
    }
}

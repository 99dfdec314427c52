/*
 * Reacts to adapter data changes by having the fragment reload its data and then restart auto
 * scrolling, so the next scheduled step works on the refreshed items.
 */
package app.share.invite;

import android.database.DataSetObserver;

import com.jr.android.ui.share.BannerFragment;

public final class BannerDataObserver extends DataSetObserver {
    public final BannerFragment fragment;

    public BannerDataObserver(BannerFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        fragment.refreshData();
        fragment.startAutoScroll();
    }
}

/*
 * Bridges pager item clicks to a three-argument callback, passing it the clicked position, the
 * fragment's item at that position and the clicked view.
 */
package app.share.invite;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

import com.jr.android.ui.share.BannerFragment;

import kotlin.jvm.functions.Function3;

import org.alnotia.core.widgets.CompatViewPager;

public final class BannerItemClickListener implements CompatViewPager.OnItemClickListener {
    public final BannerFragment fragment;
    public final Function3 action;

    public BannerItemClickListener(BannerFragment fragment, Function3 action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onItemClick(PagerAdapter adapter, int position, View itemView) {
        // The adapter argument is ignored; the item is looked up through the fragment instead.
        action.invoke(position, fragment.getItem(position), itemView);
    }
}

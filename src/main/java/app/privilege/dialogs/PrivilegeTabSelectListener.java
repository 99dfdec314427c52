/*
 * Top category tabs of PriviegeCenterFragment, kept in step with the brandRv list. Unselecting a
 * tab that has a custom view resets its title to normal weight and colour #333333. Selecting one
 * makes the title bold and #FD0134. If the list is idle it also sets tabSyncLocked, stores the
 * title's tag as targetPosition and calls moveToItem. Tabs without a custom view are ignored.
 */
package app.privilege.dialogs;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jr.android.ui.privilege.PriviegeCenterFragment;
import com.jalvonia.www.R;

import org.alnotia.core.widgets.RecyclerViewX;

import app.main.ViewIds;

/**
 * 顶部分类tab监听
 */
public final class PrivilegeTabSelectListener implements TabLayout.OnTabSelectedListener {


    /**
     * Fragment that owns tabSyncLocked, targetPosition and moveToItem.
     */
    public final PriviegeCenterFragment fragment;

    public PrivilegeTabSelectListener(PriviegeCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override public void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getCustomView() != null) {
            TextView titleTv = fragment.getView(R.id.titleTv, tab.getCustomView());
            titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            titleTv.setTextColor(Color.parseColor("#333333"));
        }

    }

    @Override public void onTabSelected(TabLayout.Tab tab) {
        if (tab.getCustomView() != null) {
            TextView titleTv = fragment.getView(R.id.titleTv, tab.getCustomView());

            titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            titleTv.setTextColor(Color.parseColor("#FD0134"));
            RecyclerViewX brandRecycler = fragment.getView().findViewById(ViewIds.brandRv);

            // While the list is scrolling the tab is only restyled, and the position fields stay
            // unchanged.
            if (brandRecycler.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                // The flag is set before the move and is never cleared by this listener.
                fragment.tabSyncLocked = true;
                // The tag must be an integer string: tag "4" moves to item 4, and a non-numeric
                // tag throws NumberFormatException.
                fragment.targetPosition = Integer.parseInt(titleTv.getTag().toString());
                fragment.moveToItem(fragment.targetPosition);
            } else {
                // 如果在滚动，直接退出
            }

        }

    }

}

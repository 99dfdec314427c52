/*
 * Swipe-to-refresh listener that reloads the classified goods list through the activity's
 * refreshData, keeping the current sort keys.
 */
package ui.goodslist.classify;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jr.android.ui.goodsList.ClassifyGoodsListActivity;

public final class ClassifyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ClassifyGoodsListActivity activity;

    public ClassifyRefreshListener(ClassifyGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.refreshData();
    }
}

/*
 * Handles the load-more gesture on TestActivity's list by asking the adapter to load another batch
 * built from nine indices.
 */
package app.screen;

import app.main.ViewIds;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import com.jr.android.ui.TestActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

public final class LoadMoreListener implements OnLoadMoreListener {
    public LoadMoreListener(TestActivity activity, TestActivity.Adapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    public final void onLoadMore(RefreshLayout it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // A fresh random boolean is drawn on each gesture, so repeated pulls can pass different
        // values; the refresh layout is found by id and passed along, with the adapter itself as
        // the last argument.
        this.adapter.loadMore(activity.random.nextBoolean(), (SmartRefreshLayout) activity.findViewById(ViewIds.refreshLayout), activity.buildIndexList(9), this.adapter);
    }

    public final TestActivity activity;
    public final TestActivity.Adapter adapter;

}

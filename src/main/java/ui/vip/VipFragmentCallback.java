/*
 * Drives the VIP fragment's data request. It turns the refresh spinner on when the request starts
 * and off when it ends, and it hands a successful result to the fragment's bindData.
 */
package ui.vip;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.main.ViewIds;

import com.jr.android.model.VIPModel;
import com.jr.android.ui.vip.VIPFragment121;

import org.alnotia.core.callback.DetailCallback;

import org.alnotia.core.widgets.CompatSwipeRefreshLayout;

/**
 * 网络请求回调
 */
public final class VipFragmentCallback extends DetailCallback<VIPModel.DataBean> {
    public final VIPFragment121 fragment;

    public VipFragmentCallback(VIPFragment121 fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        // The layout is looked up on each call, and the fragment's view must exist when the
        // request starts, or the getView dereference fails.
        SwipeRefreshLayout refreshLayout = (CompatSwipeRefreshLayout) fragment.getView().findViewById(ViewIds.refreshLayout);
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void onResponse(String response) {
        // Only forwards the raw response to DetailCallback, with no extra handling here.
        super.onResponse(response);
    }

    @Override
    public void onEnd() {
        // The same lookup runs at the end, so the view must still exist when the request finishes.
        SwipeRefreshLayout refreshLayout = (CompatSwipeRefreshLayout) fragment.getView().findViewById(ViewIds.refreshLayout);
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void suc(VIPModel.DataBean value) {
        fragment.bindData(value);
    }
}

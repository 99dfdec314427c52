/*
 * Paging listener for the activity's RecyclerViewX: each load-more asks the presenter for the page
 * the activity reports as next, while refresh gestures start no request.
 */
package app.lorretec;

import com.jr.android.ui.lorreTec.LorreTecActivity;

import org.alnotia.core.widgets.RecyclerViewX;

/**
 * 加载更多 监听
 */
public final class LoadMoreListener implements RecyclerViewX.OnRefreshListener {

    public final LorreTecActivity activity;

    public LoadMoreListener(LorreTecActivity lorreTecActivity) {
        activity = lorreTecActivity;
    }

    @Override
    public void onLoadMore() {
        activity.presenter.requestYoulike(activity.getNextPage());
    }

    @Override
    public void onRefresh() {

    }

}

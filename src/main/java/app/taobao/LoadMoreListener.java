/*
 * List listener that, on load-more, asks the activity's presenter for the requestYoulike list at
 * the activity's next page; pull-to-refresh does nothing here.
 */
package app.taobao;

import com.jr.android.ui.taobao.TaoBaoActivity;

import org.alnotia.core.widgets.RecyclerViewX;

public final class LoadMoreListener implements RecyclerViewX.OnRefreshListener {
    public final TaoBaoActivity activity;

    @Override
    public void onRefresh() {
    }

    public LoadMoreListener(TaoBaoActivity taoBaoActivity) {
        this.activity = taoBaoActivity;
    }

    @Override
    public void onLoadMore() {
        this.activity.presenter.requestYoulike(this.activity.getNextPage());
    }
}

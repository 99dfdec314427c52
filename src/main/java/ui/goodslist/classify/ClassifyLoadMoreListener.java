/*
 * Loads the next page of search results when the recycler view asks for more, reusing the filter
 * and sort keys held in classifyGoodsModel.
 */
package ui.goodslist.classify;

import com.jr.android.ui.goodsList.ClassifyGoodsListActivity;

import org.alnotia.core.widgets.RecyclerViewX;

public final class ClassifyLoadMoreListener implements RecyclerViewX.OnRefreshListener {
    public final ClassifyGoodsListActivity activity;

    public ClassifyLoadMoreListener(ClassifyGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // The page counter advances before the request is sent and is not rolled back if the
        // request fails.
        activity.page = activity.page + 1;
        activity.getPresenter().requestSearch(activity.classifyGoodsModel.site,
                activity.classifyGoodsModel.type, activity.classifyGoodsModel.eliteId, activity.page, activity.classifyGoodsModel.order_by, activity.classifyGoodsModel.sort);
    }
}

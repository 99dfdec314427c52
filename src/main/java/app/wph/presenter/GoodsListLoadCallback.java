/*
 * Drives the paging RecyclerViewX for the category goods list. The widget asks this callback for
 * the endpoint and parameters, then hands back each parsed page. A refresh replaces the adapter's
 * items and a load-more appends them, so the list holds every page fetched since the last refresh.
 */
package app.wph.presenter;

import com.jr.android.newModel.GoodsListModel;
import com.jr.android.ui.wph.WphActivity;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.http.HttpRequest;

import org.alnotia.core.widgets.RecyclerViewX;

public final class GoodsListLoadCallback extends RecyclerViewX.OnBindListener<GoodsListModel> {
    public final WphActivity activity;

    public GoodsListLoadCallback(WphActivity activity1) {
        activity = activity1;
    }

    @Override
    public String url() {
        return "goods/goods_list";
    }

    @Override
    public void params(HttpRequest.RequestBuilder builder, boolean isLoadMore) {
        Intrinsics.checkParameterIsNotNull(builder, "builder");

        // The category is read from the activity when each request is built, so a categoryId
        // changed before a refresh reaches the next request.
        builder.binder(activity.getActivity())
                .addParams("category_id", activity.categoryId)
                .addParams("site", "vph");
    }

    @Override
    public void onRefresh(GoodsListModel data) {
        Intrinsics.checkParameterIsNotNull(data, "model");

        activity.goodsAdapter.setNewData(data.getData());
    }

    @Override
    public void onLoadMore(GoodsListModel data) {
        Intrinsics.checkParameterIsNotNull(data, "model");

        activity.goodsAdapter.addData(data.getData());
    }
}

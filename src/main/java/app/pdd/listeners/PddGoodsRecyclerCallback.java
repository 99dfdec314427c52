/*
 * Binding callbacks for the Pdd goods RecyclerViewX: they name the goods_list endpoint, add
 * category and site parameters to each request, and put the returned goods into the activity's
 * adapter, replacing them on refresh and appending them on load-more.
 */
package app.pdd.listeners;

import com.jr.android.newModel.GoodsListModel;
import com.jr.android.ui.pdd.PddActivity;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.http.HttpRequest.RequestBuilder;

import org.alnotia.core.widgets.RecyclerViewX;

public final class PddGoodsRecyclerCallback extends RecyclerViewX.OnBindListener<GoodsListModel> {
    public final PddActivity activity;

    public PddGoodsRecyclerCallback(PddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(GoodsListModel model) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        activity.goodsAdapter.addData(model.getData());
    }

    @Override
    public void onRefresh(GoodsListModel model) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        activity.goodsAdapter.setNewData(model.getData());
    }

    @Override
    public void params(RequestBuilder builder, boolean refresh) {
        Intrinsics.checkParameterIsNotNull(builder, "builder");
        // categoryId is read at request time, so PddTabSelectedListener sets it before calling
        // refresh and the new category is loaded.
        builder.binder(activity.getActivity()).addParams("category_id", activity.categoryId).addParams("site", "pdd");
    }

    @Override
    public String url() {
        return "goods/goods_list";
    }
}

package app.home.first;

import android.os.Bundle;

import app.main.ViewIds;
import org.alnotia.http.HttpRequest.RequestBuilder;
import com.jr.android.newModel.GoodsListModel;
import com.jr.android.ui.index.first.OtherFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import kotlin.jvm.internal.Intrinsics;
import org.alnotia.core.widgets.RecyclerViewX;

/**
 * Drives the fragment's paged bottom goods list. A refresh replaces the list and a load-more
 * appends to it.
 */
public final class GoodsListCallback extends RecyclerViewX.OnBindListener<GoodsListModel> {

    public final OtherFragment fragment;

    public GoodsListCallback(OtherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(GoodsListModel it) {
        Intrinsics.checkParameterIsNotNull(it, "model");
        fragment.getBottomAdapter().setNewData(it.getData());
    }

    @Override
    public void onLoadMore(GoodsListModel model) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        fragment.getBottomAdapter().addData(model.getData());
    }

    @Override
    public void params(RequestBuilder builder, boolean isRefresh) {

        Intrinsics.checkParameterIsNotNull(builder, "builder");
        // Site, order and sort are read from the fragment on every request, so a refresh picks up
        // their current values. coupon is always "1".
        builder.binder(fragment)
                .addParams("site", fragment.getSite())
                .addParams("order_by", fragment.getOrderBy())
                .addParams("sort", fragment.getSort())
                .addParams("coupon", "1");

        Bundle bd = fragment.getArguments();
        // Without arguments, category_id is simply left out of the request.
        if (bd != null) {
            String id = bd.getString("id", "");
            Intrinsics.checkExpressionValueIsNotNull(id, "getString(\"id\", \"\")");
            builder.addParams("category_id", id);
        }
    }

    @Override
    public String url() {
        return "goods/goods_list";
    }

    /**
     * Ends the pull-to-refresh animation whether the request succeeded or failed.
     */
    @Override
    public void onEnd(boolean success, int error) {
        ((SmartRefreshLayout) fragment.getView().findViewById(ViewIds.refreshLayout)).finishRefresh();
    }
}

/*
 * Fills ClassifyActivity2's two goods adapters from paged "goods/goods_search" results. url and
 * params describe each request, and onRefresh or onLoadMore receive the parsed page. A refresh
 * replaces the data in both adapters, and a later page appends to both.
 */
package app.seltanor.category;

import com.jr.android.newModel.GoodsListModel;
import com.jr.android.ui.classfiy.ClassifyActivity2;

import org.alnotia.http.HttpRequest;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.alnotia.core.widgets.RecyclerViewX;

import java.util.ArrayList;

public final class GoodsSearchLoader extends RecyclerViewX.OnBindListener<GoodsListModel> {
    public final ClassifyActivity2 activity;

    public GoodsSearchLoader(ClassifyActivity2 activity1) {
        this.activity = activity1;
    }

    @Override
    public void onRefresh(@NotNull GoodsListModel model) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        activity.getAdapter().setNewData(model.getData());
        // The second adapter gets a separate ArrayList copy of the page, so the two adapters are
        // not handed the same list object.
        activity.getAdapterHor().setNewData(new ArrayList<>(model.getData()));


    }

    @Override
    public void onLoadMore(@NotNull GoodsListModel model) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        activity.getAdapter().addData(model.getData());
        activity.getAdapterHor().addData(model.getData());
    }

    @Override
    @NotNull
    public String url() {
        return "goods/goods_search";
    }

    @Override
    public void params(@NotNull HttpRequest.RequestBuilder builder, boolean isRefresh) {
        Intrinsics.checkParameterIsNotNull(builder, "builder");
        // keyword is sent from getId(). site falls back to an empty string when the activity has
        // no SITE parameter.
        builder.binder(this.activity.getActivity()).addParams("site", this.activity.getParams("SITE", ""))
                .addParams("keyword", activity.getId())
                .addParams("order_by", activity.getOrderBy())
                .addParams("sort", activity.getSort())
        ;
    }
}

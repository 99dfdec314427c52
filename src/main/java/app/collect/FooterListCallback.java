/*
 * Describes the paged footprint list for RecyclerViewX: a GET to the footprint list path. A
 * refresh replaces the adapter's rows, and a load-more appends the new page's items.
 */
package app.collect;

import com.jr.android.model.FooterModel;
import com.jr.android.ui.collect.FooterListFragment;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.http.HttpRequest;

import org.alnotia.core.widgets.RecyclerViewX;

public final class FooterListCallback extends RecyclerViewX.OnBindListener<FooterModel> {
    public final FooterListFragment fragment;

    public FooterListCallback(FooterListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String url() {
        return "footprint/footprint_list";
    }

    @Override
    public void params(HttpRequest.RequestBuilder builder, boolean refresh) {
        // No query parameters are added, and the refresh flag does not change the request.
        Intrinsics.checkParameterIsNotNull(builder, "builder");
        builder.get();
    }

    @Override
    public void onRefresh(FooterModel model) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        // Unlike the collection list, no header is updated on refresh.
        this.fragment.getAdapter().setNewData(model.data.items);
    }

    @Override
    public void onLoadMore(FooterModel model) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        this.fragment.getAdapter().addData(model.data.items);
    }
}

/*
 * Paging binder for a RecyclerViewX list in CircleItemFragment1. It supplies the endpoint and
 * request parameters, then puts each result into the fragment's adapter. A refresh replaces the
 * adapter's data, while a load-more appends to it, so rows shown earlier stay above the new page.
 */
package app.circle;

import com.jr.android.model.ExplosiveProductsModel;
import com.jr.android.ui.circle.CircleItemFragment1;

import org.alnotia.http.HttpRequest;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.core.widgets.RecyclerViewX;

public final class CircleProductsCallback extends RecyclerViewX.OnBindListener<ExplosiveProductsModel> {
    public final CircleItemFragment1 fragment;

    public CircleProductsCallback(CircleItemFragment1 fragment1) {
        fragment = fragment1;
    }

    @Override
    public String url() {
        return "goods/faquan";
    }

    @Override
    public void params(HttpRequest.RequestBuilder builder, boolean isRefresh) {
        Intrinsics.checkParameterIsNotNull(builder, "builder");
        // Both refresh and load-more send the same parameters, site=haodanku and the fragment's
        // current category id. That id is read again on each request, so a category change takes
        // effect on the next load.
        builder.binder(fragment.getActivity()).addParams("site",
                "haodanku").addParams("cid", fragment.getCategoryId());
    }

    @Override
    public void onLoadMore(ExplosiveProductsModel model) {
        Intrinsics.checkParameterIsNotNull(model,
                "model");
        // Adds the new page after the existing rows.
        fragment.getAdapter().addData(model.data);
    }

    @Override
    public void onRefresh(ExplosiveProductsModel model) {
        Intrinsics.checkParameterIsNotNull(model,
                "model");
        // Replaces every row, which clears the earlier pages.
        fragment.getAdapter().setNewData(model.data);
    }
}

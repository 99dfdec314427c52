/*
 * Describes the paged collection list for RecyclerViewX: the endpoint path, a plain GET request,
 * and how each response fills the fragment. A refresh replaces the adapter's rows and shows or
 * hides the coupon total header. A load-more appends rows.
 */
package app.collect;

import android.view.View;
import android.widget.TextView;

import app.main.ViewIds;
import com.google.android.material.appbar.AppBarLayout;
import com.jr.android.model.CollectModel;
import com.jr.android.ui.collect.CollectListFragment;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.http.HttpRequest;

import org.alnotia.core.widgets.RecyclerViewX;

public final class CollectListCallback extends RecyclerViewX.OnBindListener<CollectModel> {
    public final CollectListFragment fragment;

    public CollectListCallback(CollectListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String url() {
        return "collect/collect_list";
    }

    @Override
    public void params(HttpRequest.RequestBuilder builder, boolean refresh) {
        Intrinsics.checkParameterIsNotNull(builder, "builder");
        // The refresh flag is not consulted, so the first page and later pages are requested the
        // same way here.
        builder.get();
    }

    @Override
    public void onRefresh(CollectModel model) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        AppBarLayout bar;
        // With coupon_total 12 the money text reads "¥ 12" and the app bar is shown; with 0 or
        // less the whole app bar is hidden.
        if (model.data.coupon_total > 0) {
            TextView moneyView = (TextView) this.fragment.getView().findViewById(ViewIds.moneyTv);
            Intrinsics.checkExpressionValueIsNotNull(moneyView, "moneyTv");
            moneyView.setText("¥ " + model.data.coupon_total);
            bar = (AppBarLayout) this.fragment.getView().findViewById(ViewIds.appBarLayout);
            Intrinsics.checkExpressionValueIsNotNull(bar, "appBarLayout");
            bar.setVisibility(View.VISIBLE);
        } else {
            bar = (AppBarLayout) this.fragment.getView().findViewById(ViewIds.appBarLayout);
            Intrinsics.checkExpressionValueIsNotNull(bar, "appBarLayout");
            bar.setVisibility(View.GONE);
        }

        // setNewData replaces the list rather than appending to it, unlike onLoadMore below.
        this.fragment.getAdapter().setNewData(model.data.items);
    }

    @Override
    public void onLoadMore(CollectModel model) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        this.fragment.getAdapter().addData(model.data.items);
    }
}

/*
 * Paged-list binding for the monthly income history. It names the request path, adds no query
 * parameters, and routes each parsed page into the history list fragment. A refresh replaces the
 * list with the page's entries and a load-more appends them, so the first page must arrive through
 * onRefresh for the list to start empty.
 */
package app.shouyi.history;

import com.jr.android.model.ShouYiHistoryModel;
import com.jr.android.ui.shouYi.history.JSListFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.alnotia.http.HttpRequest.RequestBuilder;

import org.alnotia.core.base.fragments.QuickListFragment;
import org.alnotia.core.widgets.RecyclerViewX;

public final class ShouYiMonthHistoryCallback extends RecyclerViewX.OnBindListener<ShouYiHistoryModel> {
    public final JSListFragment fragment;

    public ShouYiMonthHistoryCallback(JSListFragment jSListFragment) {
        this.fragment = jSListFragment;
    }

    @Override
    public void params(RequestBuilder requestBuilder, boolean z) {
        Intrinsics.checkParameterIsNotNull(requestBuilder, "builder");
    }

    @Override
    public String url() {
        return "/my_income/month_income";
    }

    @Override
    public void onLoadMore(ShouYiHistoryModel shouYiHistoryModel) {
        Intrinsics.checkParameterIsNotNull(shouYiHistoryModel, "model");
        QuickListFragment quickListFragment = this.fragment;
        List<ShouYiHistoryModel.DataBean> list = shouYiHistoryModel.data;
        Intrinsics.checkExpressionValueIsNotNull(list, "model.data");
        quickListFragment.addData(list);
    }

    @Override
    public void onRefresh(ShouYiHistoryModel shouYiHistoryModel) {
        Intrinsics.checkParameterIsNotNull(shouYiHistoryModel, "model");
        this.fragment.setData(shouYiHistoryModel.data);
    }
}

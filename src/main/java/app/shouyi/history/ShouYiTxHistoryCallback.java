/*
 * Paged-list binding for the income log list. It supplies the request path, adds no parameters,
 * and unwraps each response's data object to its item list before passing it to the list fragment.
 * onRefresh replaces the fragment's rows and onLoadMore appends them, so repeated load-more calls
 * grow the list one page at a time.
 */
package app.shouyi.history;

import com.jr.android.model.ShouYiHistoryTXModel;
import com.jr.android.ui.shouYi.history.TXListFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.alnotia.http.HttpRequest.RequestBuilder;

import org.alnotia.core.base.fragments.QuickListFragment;
import org.alnotia.core.widgets.RecyclerViewX;

public final class ShouYiTxHistoryCallback extends RecyclerViewX.OnBindListener<ShouYiHistoryTXModel> {
    public final TXListFragment fragment;

    public ShouYiTxHistoryCallback(TXListFragment tXListFragment) {
        this.fragment = tXListFragment;
    }

    @Override
    public void params(RequestBuilder requestBuilder, boolean z) {
        Intrinsics.checkParameterIsNotNull(requestBuilder, "builder");
    }

    @Override
    public String url() {
        // Unlike the monthly history path, this path has no leading slash; how it joins the base
        // address is up to the request builder.
        return "my_income/income_logo";
    }

    @Override
    public void onLoadMore(ShouYiHistoryTXModel shouYiHistoryTXModel) {
        Intrinsics.checkParameterIsNotNull(shouYiHistoryTXModel, "model");
        QuickListFragment quickListFragment = this.fragment;
        ShouYiHistoryTXModel.DataBean data = shouYiHistoryTXModel.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "model.data");
        // Both the data object and its item list are checked for null before appending; a null at
        // either level throws instead of adding rows.
        List<ShouYiHistoryTXModel.DataBean.ListBean> items = data.getItems();
        Intrinsics.checkExpressionValueIsNotNull(items, "model.data.items");
        quickListFragment.addData(items);
    }

    @Override
    public void onRefresh(ShouYiHistoryTXModel shouYiHistoryTXModel) {
        Intrinsics.checkParameterIsNotNull(shouYiHistoryTXModel, "model");
        QuickListFragment quickListFragment = this.fragment;
        ShouYiHistoryTXModel.DataBean data = shouYiHistoryTXModel.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "model.data");
        // Here only the data object is checked; the item list goes to setData without its own null
        // check.
        quickListFragment.setData(data.getItems());
    }
}

/*
 * Receives the goods search response for a presenter and passes successful lists to that
 * presenter's view. Other outcomes show a short failure toast. When the request finishes, the view
 * is told through requestEnd.
 */
package app.search.result;

import com.jr.android.newModel.GoodsListModel;

import kotlin.jvm.internal.Intrinsics;

import app.feedback.QuickToast;

import org.alnotia.http.callback.HttpCallback;

public final class SearchCallback extends HttpCallback<GoodsListModel> {


    public final SearchPresenterImpl presenter;

    public SearchCallback(SearchPresenterImpl presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onResponse(final GoodsListModel data) {

        // A null body is dropped quietly, with no toast and no view call.
        if (data == null) return;


        // A code of 1 is the only success value. Any other code shows the failure toast instead.
        if (data.getCode() == 1) {
            presenter.getView().getSearchSuc(data);
        } else {
            QuickToast.Companion.show("数据获取失败");
        }
    }

    @Override
    public void onEnd() {

        // The view is notified before the base class does its own end handling.
        presenter.getView().requestEnd();
        super.onEnd();
    }

    @Override
    public void onFailure(Throwable e, boolean isNetWorkError) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        QuickToast.Companion.show("数据获取失败");
    }
}

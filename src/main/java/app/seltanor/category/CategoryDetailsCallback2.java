/*
 * Handles the search response for the Seltanor screen. A result with code 1 is passed to the
 * presenter's view, and any other code shows a failure toast. A null result or a network failure
 * shows nothing.
 */
package app.seltanor.category;

import com.jr.android.newModel.SeltanorDataModel;

import kotlin.jvm.internal.Intrinsics;

import app.feedback.QuickToast;
import org.alnotia.http.callback.HttpCallback;

/*
 * 搜索callback
 */
public final class CategoryDetailsCallback2 extends HttpCallback<SeltanorDataModel> {
    public final CategoryPresenter presenter;

    public CategoryDetailsCallback2(CategoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(SeltanorDataModel res) {
        if (res != null) {
            if (res.getCode() == 1) {
                presenter.getView().getCategoryDetailsSuc(res);
            } else {
                QuickToast.Companion.show("数据获取失败");
            }
        }
    }

    @Override
    public void onFailure(Throwable e, boolean isParseError) {
        Intrinsics.checkParameterIsNotNull(e, "e");
    }
}

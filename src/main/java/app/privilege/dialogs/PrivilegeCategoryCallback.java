/*
 * Relays the category request to CenterView through the presenter's view field. It brackets the
 * request with the loading dialog.
 */
package app.privilege.dialogs;

import com.jr.android.newModel.Category;

import java.util.List;

import org.alnotia.core.callback.DetailCallback;

/**
 * The brand categories: the view's busy state runs around the request, a failure gives its message.
 */
public final class PrivilegeCategoryCallback extends DetailCallback<List<Category>> {
    /**
     * The presenter's public view field is the only thing used.
     */
    public final CenterPresenterImpl presenter;

    public PrivilegeCategoryCallback(CenterPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        presenter.view.showDialog("加载中");
    }

    @Override
    public void onEnd() {
        presenter.view.hideDialog();
    }

    @Override
    public void suc(List<Category> value) {
        // The list is passed on as it arrives; an empty list is still a success.
        presenter.view.getCategorySuc(value);
    }

    @Override
    public void failed(Throwable e, String msg, boolean isNetworkError, boolean isParseError) {
        // Only msg reaches the view; the network and parse flags are dropped, so every failure is
        // shown the same way.
        presenter.view.getCategoryFail(msg);
    }
}

/*
 * Routes the presenter's article list response to CircleView: a success goes to getArticleListSuc,
 * and anything else goes to requestError. onEnd closes the loading state.
 */
package app.circle;

import com.jr.android.model.ArticleModel;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.http.callback.HttpCallback;

public final class ArticleListResponseCallback extends HttpCallback<ArticleModel> {
    public ArticleListResponseCallback(CirclePresenterImpl view) {
        super();
        this.view = view;
    }

    public void onResponse(ArticleModel value) {
        // A null body and a code other than 1 are both treated as an error.
        if (value != null && value.code == 1) {
            this.view.getView().getArticleListSuc(value);
            return;
        }
        this.view.getView().requestError();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onEnd() {
        // Hides the dialog and signals requestEnd before the base class finishes its own end
        // handling.
        this.view.getView().hideDialog();
        this.view.getView().requestEnd();
        super.onEnd();
    }

    @Override
    public void onFailure(Throwable e, boolean isParseException) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        // A failure reaches the view through the same requestError path as a bad response.
        this.view.getView().requestError();
    }

    public final CirclePresenterImpl view;
}

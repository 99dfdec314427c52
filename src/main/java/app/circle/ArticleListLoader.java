/*
 * Supplies RecyclerViewX with the article list endpoint and request parameters for
 * CircleItemFragment2, replacing the adapter's rows on refresh and appending them on load-more.
 */
package app.circle;

import com.jr.android.model.ArticleModel;
import com.jr.android.ui.circle.CircleItemFragment2;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.http.HttpRequest.RequestBuilder;

import org.alnotia.core.widgets.RecyclerViewX;

public final class ArticleListLoader extends RecyclerViewX.OnBindListener<ArticleModel> {
    public final CircleItemFragment2 fragment;

    public ArticleListLoader(CircleItemFragment2 fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public String url() {
        return "article/article_list";
    }

    @Override
    public void onRefresh(ArticleModel model) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        // setNewData swaps out all current rows, while addData below appends the next page after
        // them.
        fragment.getAdapter().setNewData(model.data.items);
    }

    @Override
    public void onLoadMore(ArticleModel model) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        fragment.getAdapter().addData(model.data.items);
    }

    @Override
    public void params(RequestBuilder builder, boolean refresh) {
        Intrinsics.checkParameterIsNotNull(builder, "builder");
        // Adds only the category id as "type"; the refresh flag is ignored, so refresh and
        // load-more requests carry the same parameters here.
        builder.binder(fragment.getActivity()).addParams("type", fragment.getCategoryId());
    }
}

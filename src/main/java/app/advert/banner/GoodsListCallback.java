/*
 * HTTP callback for a goods list request. It advances a page counter that it shares with the
 * caller through a Ref.IntRef and replaces the CategoryView adapter's data with the returned
 * goods. Failures are ignored.
 */
package app.advert.banner;

import com.jr.android.newModel.GoodsListModel;
import com.jr.android.widget.CategoryView;

import org.alnotia.http.callback.HttpCallback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class GoodsListCallback extends HttpCallback<GoodsListModel> {
    public final Ref.IntRef $page;
    public final CategoryView $categoryView;

    public GoodsListCallback(Ref.IntRef intRef, CategoryView categoryView) {
        this.$page = intRef;
        this.$categoryView = categoryView;
    }

    @Override
    public void onResponse(GoodsListModel response) {
        if (response != null) {
            if (response.getNext_page() != null) {
                // The server's next_page takes priority and must parse as an integer, or parseInt
                // throws NumberFormatException. Without it, the page advances by one.
                this.$page.element = Integer.parseInt(response.getNext_page());
            } else {
                this.$page.element++;
            }
            // Empty or missing data keeps the current list instead of clearing it.
            if (response.getData() != null && response.getData().size() > 0) {
                CategoryView.access$getMAdapter$p(this.$categoryView).setNewData(response.getData());
            }
        }
    }

    @Override
    public void onFailure(Throwable e, boolean isNetWork) {
        Intrinsics.checkParameterIsNotNull(e, "e");
    }
}

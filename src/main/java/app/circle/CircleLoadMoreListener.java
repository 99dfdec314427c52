/*
 * Fetches the next page when the list asks for more, choosing the explosive-products or the
 * article request from the fragment's isExplosive flag.
 */
package app.circle;

import com.jr.android.ui.circle.CircleFragment;

import org.alnotia.core.widgets.RecyclerViewX;

public final class CircleLoadMoreListener implements RecyclerViewX.OnRefreshListener {
    public CircleLoadMoreListener(CircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, so after page 1 has loaded, the call asks for page 2.
        this.fragment.pageNumber++;
        if (this.fragment.isExplosive) {
            this.fragment.presenter.requestExplosiveProducts(this.fragment.categoryId, this.fragment.pageNumber);
        } else {
            this.fragment.presenter.requestArticleList(this.fragment.categoryId, this.fragment.pageNumber);
        }
    }

    public final CircleFragment fragment;
}

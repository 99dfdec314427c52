/*
 * Handles a pull-to-refresh by resetting paging to 1 and reloading the current category from
 * either the explosive-products source or the article source.
 */
package app.circle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jr.android.ui.circle.CircleFragment;

public final class CircleRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public CircleRefreshListener(CircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // Must be reset before the request, because the request reads pageNumber from the
        // fragment.
        this.fragment.pageNumber = 1;
        if (this.fragment.isExplosive) {
            this.fragment.presenter.requestExplosiveProducts(this.fragment.categoryId, this.fragment.pageNumber);
        } else {
            this.fragment.presenter.requestArticleList(this.fragment.categoryId, this.fragment.pageNumber);
        }
    }

    public final CircleFragment fragment;
}

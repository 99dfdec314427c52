/*
 * Handles the swipe-to-refresh gesture by telling the result list to refresh itself.
 */
package app.search.result;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.main.ViewIds;

import com.jr.android.ui.searchResult.SearchResultActivity;

import org.alnotia.core.widgets.RecyclerViewX;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SearchResultActivity activity;

    public RefreshListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    /**
     * The list is looked up by view id on every pull and no reference is cached, so the call
     * always reaches the list currently in the layout.
     */
    @Override
    public final void onRefresh() {
        ((RecyclerViewX) activity.findViewById(ViewIds.bottomRv)).refresh();
    }
}

/*
 * Connects the pull-to-refresh gesture of the guess-like list fragment to its list widget: each
 * pull calls refresh on the list view found under rvXX.
 */
package app.home.first;

import app.main.ViewIds;
import com.jr.android.ui.index.first.GuessLikeListFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import kotlin.jvm.internal.Intrinsics;
import org.alnotia.core.widgets.RecyclerViewX;

public final class GuessLikeRefreshListener implements OnRefreshListener {

    public final GuessLikeListFragment fragment;

    public GuessLikeRefreshListener(GuessLikeListFragment guessLikeListFragment) {
        this.fragment = guessLikeListFragment;
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnRefreshListener
    public final void onRefresh(RefreshLayout refreshLayout) {
        // The fragment's view must exist when the gesture fires; a null view throws.
        Intrinsics.checkParameterIsNotNull(refreshLayout, "it");
        ((RecyclerViewX) this.fragment.getView().findViewById(ViewIds.rvXX)).refresh();
    }
}

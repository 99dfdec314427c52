/*
 * Pull-to-refresh listener for FriendListActivity. On each swipe it looks up the RecyclerViewX by
 * the friendRv id and calls refresh on it, which reloads the list.
 */
package app.valnefen.ad;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jr.android.ui.admoney.yyyPlus.FriendListActivity;

import app.main.ViewIds;
import org.alnotia.core.widgets.RecyclerViewX;

public final class FriendListRefresher implements SwipeRefreshLayout.OnRefreshListener {

    public final FriendListActivity activity;

    public FriendListRefresher(FriendListActivity friendListActivity) {
        this.activity = friendListActivity;
    }

    @Override
    public final void onRefresh() {
        RecyclerViewX recyclerViewX = (RecyclerViewX) this.activity.findViewById(ViewIds.friendRv);
        recyclerViewX.refresh();
    }
}

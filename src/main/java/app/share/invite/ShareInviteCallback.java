/*
 * Handles the share invite request for the share activity: the refresh spinner is shown when the
 * request starts and hidden when it ends. A response whose code matches the success code is passed
 * to showInvite, while a null response or any other code shows a load failure toast.
 */
package app.share.invite;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.alnotia.http.callback.HttpCallback;
import app.main.ViewIds;

import com.jr.android.BaseActivity;
import com.jr.android.newModel.ShareInvite2Model;
import com.jr.android.ui.share.ShareActivity;

import org.alnotia.core.widgets.CompatSwipeRefreshLayout;

public final class ShareInviteCallback extends HttpCallback<ShareInvite2Model> {
    public final ShareActivity activity;

    public ShareInviteCallback(ShareActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // The layout is looked up again in each callback; no reference is kept between start and
        // end.
        SwipeRefreshLayout layout = (CompatSwipeRefreshLayout) activity.findViewById(ViewIds.refreshLayout);
        layout.setRefreshing(true);
    }

    @Override
    public void onEnd() {
        SwipeRefreshLayout layout = (CompatSwipeRefreshLayout) activity.findViewById(ViewIds.refreshLayout);
        layout.setRefreshing(false);
    }

    @Override
    public void onFailure(Throwable e, boolean isNetWorkNull) {
    }

    @Override
    public void onResponse(ShareInvite2Model m) {
        if (m != null && m.getCode() == BaseActivity.Companion.getSUC()) {
            activity.showInvite(m);
        } else {
            activity.toast("加载失败");
        }
    }
}

/*
 * Fills the regional partner header from a user info response, showing the avatar and phone. It
 * also stops the pull-to-refresh indicator when the request ends.
 */
package ui.user.regional;

import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.main.ViewIds;

import com.jr.android.newModel.UserInfo;
import com.jr.android.ui.user.regional.RegionalPartnerActivity;

import org.alnotia.core.callback.DetailCallback;
import org.alnotia.core.image.ImageLoader2;

import org.alnotia.core.widgets.CompatSwipeRefreshLayout;
import org.alnotia.core.widgets.ImageViewCircle;

public final class RegionalUserInfoCallback extends DetailCallback<UserInfo> {
    public final RegionalPartnerActivity activity;

    public RegionalUserInfoCallback(RegionalPartnerActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onEnd() {
        // The layout is looked up on each call and its refreshing flag is cleared, which stops the
        // indicator a pull gesture started.
        SwipeRefreshLayout swipeRefresh = (CompatSwipeRefreshLayout) activity.findViewById(ViewIds.swipeRefresh);
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void suc(UserInfo userInfo) {
        // The account line shows the phone number, not a nickname.
        ImageLoader2.INSTANCE.loadImage(activity, userInfo.getAvatar(), (ImageViewCircle) activity.findViewById(ViewIds.coverIvc));
        ((TextView) activity.findViewById(ViewIds.accountTv)).setText(userInfo.getPhone());
    }
}

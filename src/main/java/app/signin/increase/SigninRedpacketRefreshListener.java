/*
 * Pull-to-refresh listener that reloads the sign-in red packet screen by calling the activity's
 * start, the same call the action and retry handlers make.
 */
package app.signin.increase;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jr.android.ui.signinRedpacket.SigninRedpacketActivity;

public final class SigninRedpacketRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SigninRedpacketActivity activity;

    public SigninRedpacketRefreshListener(SigninRedpacketActivity signinRedpacketActivity) {
        this.activity = signinRedpacketActivity;
    }

    @Override
    public final void onRefresh() {
        this.activity.start();
    }
}

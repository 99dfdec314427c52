/*
 * Login button listener for the verification-code screen.
 */
package app.login.ui;

import android.view.View;

import com.jr.android.ui.login.mobile.CheckMsgActivity;

public final class LoginClickListener implements View.OnClickListener {

    public final CheckMsgActivity activity;

    public LoginClickListener(CheckMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Until the screen reports a successful login, a click starts the login; after that, it
        // requests user info instead.
        if (!activity.isLoginSuc()) {
            activity.login();
        } else {
            activity.requestUserInfo();
        }
    }

}

/*
 * On click, opens the in-app web screen with the user agreement title and the protocol URL from
 * UrlConfig, launched from the about activity it was built with.
 */
package app.about.presenter;

import android.view.View;

import com.jr.android.ui.WebActivity;
import com.jr.android.ui.about.AboutActivity;

import lib.common.core.config.UrlConfig;

public final class UserAgreementClickListener implements View.OnClickListener {
    public final AboutActivity activity;

    public UserAgreementClickListener(AboutActivity activity1) {
        activity = activity1;
    }

    @Override
    public final void onClick(View view) {
        UrlConfig instance = UrlConfig.INSTANCE;
        WebActivity.Companion.startAction(activity, "用户协议", instance.getProtocol());
    }
}

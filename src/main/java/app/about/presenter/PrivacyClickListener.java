/*
 * On click, opens the in-app web screen with the privacy policy title and the privacy URL from
 * UrlConfig, launched from the about activity it was built with.
 */
package app.about.presenter;

import android.view.View;

import com.jr.android.ui.WebActivity;
import com.jr.android.ui.about.AboutActivity;

import lib.common.core.config.UrlConfig;

public final class PrivacyClickListener implements View.OnClickListener {
    public final AboutActivity activity;

    public PrivacyClickListener(AboutActivity activity1) {
        activity = activity1;
    }

    @Override
    public final void onClick(View view) {
        UrlConfig instance = UrlConfig.INSTANCE;
        WebActivity.Companion.startAction(activity, "隐私政策", instance.getPrivacy());
    }
}

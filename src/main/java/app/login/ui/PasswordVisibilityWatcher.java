/*
 * Text watcher that, after each edit, shows the password eye icon only when the field has text and
 * the screen is in password mode (showPsd true); otherwise it hides the icon.
 */
package app.login.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import app.main.ViewIds;

import com.jr.android.ui.login.mobile.LoginMobileActivity2;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.utils.text.StringUtils;

public final class PasswordVisibilityWatcher implements TextWatcher {

    public final LoginMobileActivity2 activity;

    public PasswordVisibilityWatcher(LoginMobileActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        ImageView psdVisibleIv;
        // Both conditions must hold. For example, typing "a" while showPsd is false keeps the icon
        // GONE, and clearing the field in password mode hides it again.
        if (!StringUtils.INSTANCE.isEmpty(String.valueOf(s)) && activity.getShowPsd()) {
            psdVisibleIv = (ImageView) activity.findViewById(ViewIds.psdVisibleIv);
            Intrinsics.checkExpressionValueIsNotNull(psdVisibleIv, "psdVisibleIv");
            psdVisibleIv.setVisibility(View.VISIBLE);
        } else {
            psdVisibleIv = (ImageView) activity.findViewById(ViewIds.psdVisibleIv);
            Intrinsics.checkExpressionValueIsNotNull(psdVisibleIv, "psdVisibleIv");
            psdVisibleIv.setVisibility(View.GONE);
        }
    }

}

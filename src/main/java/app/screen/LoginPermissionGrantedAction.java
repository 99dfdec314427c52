/*
 * Runs when the permission request is granted and continues the launcher's login check by passing
 * true to checkUserLogin; the granted list is ignored.
 */
package app.screen;

import com.yanzhenjie.permission.Action;

import com.jr.android.ui.LauncherActivity;

import java.util.List;

public final class LoginPermissionGrantedAction implements Action<List<String>> {
    public final LauncherActivity activity;

    public LoginPermissionGrantedAction(LauncherActivity launcherActivity) {
        this.activity = launcherActivity;
    }

    public final void onAction(List<String> list) {
        activity.checkUserLogin(true);
    }
}

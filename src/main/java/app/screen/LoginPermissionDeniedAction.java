/*
 * Runs when the permission request is denied and continues the launcher's login check by passing
 * false to checkUserLogin; the denied list is ignored.
 */
package app.screen;

import com.yanzhenjie.permission.Action;

import com.jr.android.ui.LauncherActivity;

import java.util.List;

public final class LoginPermissionDeniedAction implements Action<List<String>> {
    public final LauncherActivity activity;

    public LoginPermissionDeniedAction(LauncherActivity launcherActivity) {
        this.activity = launcherActivity;
    }

    public final void onAction(List<String> list) {
        activity.checkUserLogin(false);
    }
}

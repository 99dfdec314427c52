package app.screen;

import c.u.a.a_2;

import com.jr.android.ui.LauncherActivity;

import java.util.List;

public final class LoginPermissionGrantedAction<T> implements a_2<List<String>> {
    public final LauncherActivity activity;

    public LoginPermissionGrantedAction(LauncherActivity launcherActivity) {
        this.activity = launcherActivity;
    }

    /**
     * Permission granted: continues with the login check, passing true. The permission list is
     * unused.
     */
    public final void onAction(List<String> list) {
        activity.checkUserLogin(true);
    }
}

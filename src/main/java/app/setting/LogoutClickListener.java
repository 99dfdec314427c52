/*
 * Routes clicks on the logout screen by view id. The back icon acts like the system back button.
 * The confirm button opens the activity's confirmation dialog with a "注销" right-hand button, and a
 * LogoutClearSearchCallback handles the dialog's result. Clicks on any other view do nothing.
 */
package app.setting;

import android.view.View;

import com.jr.android.ui.setting.ShowLogoutActivity;
import com.jalvonia.www.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LogoutClickListener extends Lambda implements Function1 {
    public final ShowLogoutActivity activity;

    public LogoutClickListener(ShowLogoutActivity showLogoutActivity) {
        super(1);
        this.activity = showLogoutActivity;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((View) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        int id = view.getId();
        if (id != R.id.backIv) {
            if (id == R.id.confirmBtn) {
                // The dialog callback is given this listener, so it can reach the activity through
                // the activity field.
                this.activity.isOkDialog().default_("确定注销账号？").setBtnRight("注销").show(new LogoutClearSearchCallback(this));
            }
            return;
        }
        this.activity.onBackPressed();
    }
}

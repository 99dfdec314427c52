/*
 * Handles the choice made in a permission dialog. A true flag retries the permission request
 * through the presenter's activity, and a false flag opens the app's settings page instead.
 */
package app.screen;

import app.permission.PermissionUtils;
import org.alnotia.viewHolder.ViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PermissionResultHandler extends Lambda implements Function2 {
    public final PermissionResultCallback presenter;

    public PermissionResultHandler(PermissionResultCallback presenter) {
        super(2);
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object viewHolder, Object bool) {
        invoke((ViewHolder) viewHolder, ((Boolean) bool).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(ViewHolder v, boolean noH) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        if (noH) {
            this.presenter.activity.requestPermission();
            return;
        }
        // -1 is passed to goAppDetailSettingIntent unchanged; the ViewHolder argument is only
        // null-checked and not otherwise used.
        PermissionUtils.INSTANCE.goAppDetailSettingIntent(this.presenter.activity, -1);
    }
}

/*
 * Handles an upgrade notification made of an action string and an Intent. It logs the upgrade type
 * reported by Bugly's Beta. When the intent marks the check as manual, it runs the app's own
 * upgrade check against the about screen. Both paths return false.
 */
package app.about.presenter;

import android.content.Intent;

import com.jr.android.ui.about.AboutActivity;
import com.jr.android.utils.UpgradeUtils;
import com.tencent.bugly.beta.Beta;

import com.orhanobut.logger.Logger;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Description：检查更新回调
 */
public final class BetaUpgradeHandler extends Lambda implements Function2 {
    public final AboutActivity activity;

    public BetaUpgradeHandler(AboutActivity activity1) {
        super(2);
        activity = activity1;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return this.invoke((String) p1, (Intent) p2);
    }

    public final boolean invoke(String action, Intent intent) {
        Intrinsics.checkParameterIsNotNull(action, "action");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        Logger.e("Beta", "收到更新请求：" + Beta.getUpgradeInfo().upgradeType);

        // A missing "isManual" extra defaults to true, so an intent without the extra still
        // triggers the check.
        boolean isManual = intent.getBooleanExtra("isManual", true);
        if (isManual) {
            //主动查询更新
            UpgradeUtils.INSTANCE.checkUpgrade(activity);
            return false;
        }
        return false;
    }
}

/*
 * Dispatches string actions that arrive with an Intent to the main activity. A homeIndex action
 * switches tabs and marks the user's pay info as viewed when index 3 is chosen. An appUpgrade
 * action may start an upgrade check. The result is false for every action.
 */
package app.screen;

import android.content.Intent;

import com.orhanobut.logger.Logger;

import com.jr.android.App;
import com.jr.android.ui.MainActivity;
import com.jr.android.utils.UpgradeUtils;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainActionHandler extends Lambda implements Function2 {
    public final MainActivity activity;

    public MainActionHandler(MainActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object str, Object intent) {
        return Boolean.valueOf(invoke((String) str, (Intent) intent));
    }

    public final boolean invoke(String action, Intent intent) {
        Intrinsics.checkParameterIsNotNull(action, "action");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        // Matching on hashCode first and confirming with equals keeps a colliding string from
        // being taken for either action.
        switch (action.hashCode()) {
            case 2097706803:
                if (action.equals("homeIndex")) {
                    // A missing index extra defaults to 0.
                    int index = intent.getIntExtra("index", 0);
                    if (index == 3) {
                        App.Companion.getInstance().userInfo().data.pay_info.is_view = 1;
                        // Saved right after the change so the is_view flag persists.
                        App.Companion.getInstance().saveUserInfo();
                        Logger.e("HOME_INDEX position:" + index);
                    }
                    this.activity.switchFragment(index, "HOME_INDEX");
                    break;
                }
                break;
            case 901333179:
                if (action.equals("appUpgrade")) {
                    UpgradeInfo info = Beta.getUpgradeInfo();
                    Logger.e("Beta", "收到更新请求：" + info.upgradeType);
                    // A missing isManual extra counts as true, so checkUpgrade runs only when the
                    // sender explicitly passes false.
                    if (!intent.getBooleanExtra("isManual", true)) {
                        UpgradeUtils.INSTANCE.checkUpgrade(this.activity);
                        break;
                    }
                }
                break;
        }
        return false;
    }
}

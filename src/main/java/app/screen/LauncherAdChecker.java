/*
 * Decides whether the launcher screen shows a splash ad. A cached value under "hasCsjAd" in
 * AppUserPrefs is used directly: "on" fetches the splash ad, any other non-empty value such as
 * "off" skips straight to go(). With no cached value the server is asked, and CsjAdConsumer or
 * CsjAdFallback complete the decision with the same two outcomes.
 */
package app.screen;

import com.jr.android.ui.LauncherActivity;
import com.jr.android.utils.HttpRequestUtils;

import app.feedback.AppUserPrefs;
import org.alnotia.utils.text.StringUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LauncherAdChecker extends Lambda implements Function0 {
    public LauncherAdChecker(LauncherActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        checkCsjAd();
        return Unit.INSTANCE;
    }

    public final void checkCsjAd() {
        String canUseAd = AppUserPrefs.INSTANCE.getValue("hasCsjAd", "");
        // Without a cached switch value, ask the server
        if (StringUtils.INSTANCE.isEmpty(canUseAd)) {
            HttpRequestUtils.INSTANCE.hasCsjAd(this.activity, new CsjAdConsumer(this), new CsjAdFallback(this));
        } else if (Intrinsics.areEqual(canUseAd, "on")) {
            this.activity.fetchSplashAD();
        } else {
            this.activity.go();
        }
    }

    /**
     * Launcher screen whose fetchSplashAD or go() ends every path of checkCsjAd.
     */
    public final LauncherActivity activity;

}

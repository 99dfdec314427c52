// Stand-in for the JD Kepler SDK, which no registry serves: init succeeds; the JD app is not installed and login fails.
package com.kepler.jd.login;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kepler.jd.Listener.ActionCallBck;
import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.Listener.LoginListener;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

public final class KeplerApiManager {
    public static final int NOT_LOGGED_IN = -1;
    private static final KeplerApiManager INSTANCE = new KeplerApiManager();
    private final Handler main = new Handler(Looper.getMainLooper());

    private KeplerApiManager() {
    }

    public static void asyncInitSdk(Application application, String appKey, String keySecret, AsyncInitListener listener) {
        INSTANCE.main.post(listener::onSuccess);
    }

    public static KeplerApiManager getWebViewService() {
        return INSTANCE;
    }

    public void openJDUrlPage(String url, KeplerAttachParameter parameter, Context context, OpenAppAction action, int timeout) {
        main.post(() -> action.onStatus(OpenAppAction.OpenAppAction_result_NoJDAPP));
    }

    public void checkLoginState(ActionCallBck callback) {
        main.post(() -> callback.onErrCall(NOT_LOGGED_IN, "未登录"));
    }

    public void login(Activity activity, LoginListener listener) {
        main.post(() -> listener.authFailed(NOT_LOGGED_IN));
    }
}

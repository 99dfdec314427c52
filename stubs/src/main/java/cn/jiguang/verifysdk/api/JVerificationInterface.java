// Stand-in for the JVerification (one-tap login) SDK, which no registry serves: init succeeds; one-tap login is not available.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class JVerificationInterface {
    public static final int INIT_SUCCESS = 8000;
    public static final int LOGIN_FAILED = 6001;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean initSuccess;

    private JVerificationInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context, RequestCallback<String> callback) {
        initSuccess = true;
        MAIN.post(() -> callback.onResult(INIT_SUCCESS, "init success"));
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    /** No carrier network to verify through: always false. */
    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void loginAuth(Context context, VerifyListener listener) {
        MAIN.post(() -> listener.onResult(LOGIN_FAILED, "一键登录不可用", ""));
    }
}

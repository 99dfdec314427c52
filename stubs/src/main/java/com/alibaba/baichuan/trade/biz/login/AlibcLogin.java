// Stand-in for the Alibaba Baichuan (Taobao) login, which no registry serves: there is no session and login does not succeed.
package com.alibaba.baichuan.trade.biz.login;

import android.os.Handler;
import android.os.Looper;

import com.ali.auth.third.core.model.Session;

public final class AlibcLogin {
    public static final int LOGIN_UNAVAILABLE = 10003;
    private static final AlibcLogin INSTANCE = new AlibcLogin();
    private final Handler main = new Handler(Looper.getMainLooper());

    private AlibcLogin() {
    }

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    /** No one is logged in: always null. */
    public Session getSession() {
        return null;
    }

    public void showLogin(AlibcLoginCallback callback) {
        main.post(() -> callback.onFailure(LOGIN_UNAVAILABLE, "淘宝授权不可用"));
    }

    /** Nobody is logged in, so logging out succeeds at once. */
    public void logout(AlibcLoginCallback callback) {
        main.post(() -> callback.onSuccess(0, "", ""));
    }
}

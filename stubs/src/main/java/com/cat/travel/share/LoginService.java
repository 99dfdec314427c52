// Stand-in for the in-house com.cat.travel.share third-party login service, which no registry serves: a login is refused
// unless a test's own call has handed it an account.
package com.cat.travel.share;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoginService {
    private LoginService() {
    }

    /** The account a sign-in hands back (unionid, nickname, headimgurl, sex); null: refused. Only a test's own call sets it. */
    public static HashMap<String, Object> account;

    /** Reports (true, a copy of account) or (false, null) to the callback on the main looper, whatever the platform ("Wechat", ...). */
    public static void thirdParty(String platform, Function2<? super Boolean, ? super HashMap<String, Object>, Unit> callback) {
        HashMap<String, Object> a = account == null ? null : new HashMap<>(account);
        new Handler(Looper.getMainLooper()).post(() -> callback.invoke(a != null, a));
    }
}

// Stand-in for the in-house com.cat.travel.share third-party login service, which no registry serves: a login never succeeds.
package com.cat.travel.share;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoginService {
    private LoginService() {
    }

    /** Reports (false, null) to the callback on the main looper, whatever the platform ("Wechat", ...). */
    public static void thirdParty(String platform, Function2<? super Boolean, ? super HashMap<String, Object>, Unit> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.invoke(false, null));
    }
}

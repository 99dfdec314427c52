// Stand-in for the Alibaba auth SDK's toast helper, which no registry serves: shows a short toast on the main looper.
package com.ali.auth.third.core.util;

import android.app.ActivityThread;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class CommonUtils {
    private CommonUtils() {
    }

    public static void toast(String message) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Application app = ActivityThread.currentApplication();
            if (app != null) {
                Toast.makeText(app, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}

// Stand-in for the MobLink SDK, which no registry serves: there is no scene to restore and getMobID reports an error.
package com.mob.moblink;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public final class MobLink {
    private MobLink() {
    }

    /** No link service: an incoming intent never carries a scene to restore. */
    public static void updateNewIntent(Intent intent, Activity activity) {
    }

    public static void getMobID(Scene scene, ActionListener<String> listener) {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onError(new IllegalStateException("MobLink service not available")));
    }
}

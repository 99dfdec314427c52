// Stand-in for the ByteDance/Pangle ad SDK's manager, which no registry serves: it hands out an ad loader that never fills.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new NoFillAdNative();
    }

    /** No permission is needed: nothing is downloaded or shown. */
    public void requestPermissionIfNecessary(Context context) {
    }
}

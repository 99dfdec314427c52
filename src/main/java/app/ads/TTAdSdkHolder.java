/*
 * Singleton access to the ad SDK. init configures and starts it with the app's settings, and get
 * returns TTAdSdk.getAdManager() without doing any initialisation of its own.
 */
package app.ads;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import com.jr.android.App;

import kotlin.jvm.internal.Intrinsics;

public final class TTAdSdkHolder {
    public static final TTAdSdkHolder INSTANCE=new TTAdSdkHolder();
    public TTAdSdkHolder(){}
    public final TTAdManager get(){
        return TTAdSdk.getAdManager();
    }
    public final void init(Context context){
        // Throws at once if context is null, before the SDK is touched.
        Intrinsics.checkParameterIsNotNull(context,"context");
        // Debug mode follows App.Companion.isDebug(), while TextureView rendering and
        // multi-process support are both switched off.
        TTAdSdk.init(context,new TTAdConfig.Builder()
                .appId("YOUR_TT_APP_ID")
                .useTextureView(false)
                .appName("示例应用")
                .titleBarTheme(1)
                .allowShowNotify(true)
                .allowShowPageWhenScreenLock(true)
                .debug(App.Companion.isDebug())
                .directDownloadNetworkType(4,3)
                .supportMultiProcess(false)
                .build());
    }
}

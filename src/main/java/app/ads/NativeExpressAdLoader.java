/*
 * Turns the SDK's feed-ad load result into two Kotlin callbacks. The first ad of a non-empty list
 * goes to onSuccessCallback. An SDK error message, or a null or empty list, goes to
 * onErrorCallback as a String. Any further ads in the list are dropped.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * 信息流广告加载回调
 */
public final class NativeExpressAdLoader implements TTAdNative.NativeExpressAdListener {
    public final Function1 onSuccessCallback;
    public final Function1 onErrorCallback;

    public NativeExpressAdLoader(Function1 onSuccessCallback, Function1 onErrorCallback) {
        this.onSuccessCallback = onSuccessCallback;
        this.onErrorCallback = onErrorCallback;
    }
    @Override
    public void onError(int p0,String msg){//信息流广告加载失败回调
        // Throws if the SDK passes a null message, so onErrorCallback never receives null from
        // here.
        Intrinsics.checkParameterIsNotNull(msg,"message");
        this.onErrorCallback.invoke(msg);
    }
    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads){//信息流广告加载成功回调
        if(ads!=null&&!ads.isEmpty()){
            // With a list of three ads, only index 0 is delivered.
            TTNativeExpressAd ad=(TTNativeExpressAd) ads.get(0);
            this.onSuccessCallback.invoke(ad);
        }else{
            this.onErrorCallback.invoke("广告为空");
        }
    }
}

/*
 * Receives the SDK's reward video load result and drives its display. A loaded ad is reported
 * through onLoadedCallback, given a RewardAdListener tied to this object's callbacks and a
 * download listener, then shown at once on the host's activity. Load errors and a null ad both
 * invoke the optional onErrorCallback. Once the video is cached, the host is asked to preload
 * another ad and a "videoPlay" event is sent through EventBusManager.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import com.orhanobut.logger.Logger;

import app.feedback.EventBusManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RewardVideoLoader implements TTAdNative.RewardVideoAdListener {
    public final RewardVideoAdLoader host;
    public final Function1 onLoadedCallback;
    public final Function0 onCompleteCallback;
    public final Function0 onCloseCallback;
    public final Function0 onErrorCallback;

    public RewardVideoLoader(RewardVideoAdLoader host, Function1 onLoadedCallback,
                             Function0 onCompleteCallback, Function0 onCloseCallback,
                             Function0 onErrorCallback) {
        this.host=host;
        this.onLoadedCallback=onLoadedCallback;
        this.onCompleteCallback=onCompleteCallback;
        this.onCloseCallback=onCloseCallback;
        this.onErrorCallback=onErrorCallback;
    }

    @Override
    public void onError(int p0,String p1){
        // The SDK code and message are only logged; onErrorCallback takes no arguments and learns
        // nothing about the cause.
        Logger.e("onError p0:"+p0+" p1:"+p1);
        Function0 callback=this.onErrorCallback;
        if(callback!=null){
            callback.invoke();
        }
    }
    @Override
    public void onRewardVideoCached(){
        Logger.e("onRewardVideoCached");
        host.preloadAd();
        EventBusManager.INSTANCE.send("videoPlay");
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad){
        if(ad!=null){
            // onLoadedCallback is called without a null check, unlike the three Function0
            // callbacks, so it must always be supplied.
            this.onLoadedCallback.invoke(ad);
            // The listener keeps a reference to this loader and reads its close, complete and
            // error callbacks when events occur.
            ad.setRewardAdInteractionListener(new RewardAdListener(this));
            ad.setDownloadListener(new RewardVideoDownloadListener());
            ad.showRewardVideoAd(host.getActivity(),TTAdConstant.RitScenes.CUSTOMIZE_SCENES,"juzhe");
        }else{
            Function0 callback=this.onErrorCallback;
            if(callback!=null){
                callback.invoke();
            }
        }
    }
}

/*
 * Handles playback events of a shown reward video. Close, completion and video error are routed to
 * the matching optional Function0 held by the owning RewardVideoLoader, and each is skipped when
 * null. Show, bar click, reward verification and skip are only logged, so the verification
 * arguments are not passed on.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import com.orhanobut.logger.Logger;

import kotlin.jvm.functions.Function0;

public final class RewardAdListener implements TTRewardVideoAd.RewardAdInteractionListener{
    public final RewardVideoLoader owner;
    public RewardAdListener(RewardVideoLoader owner){
        super();
        this.owner=owner;
    }
    @Override
    public void onAdClose(){
        Logger.e("onAdClose");
        // The callback is read from the owner when the event fires. Because those fields are
        // final, it is always the one given when the loader was built.
        Function0 callback=owner.onCloseCallback;
        if(callback!=null){
            callback.invoke();
        }
    }
    @Override
    public void onAdShow(){
        Logger.e("onAdShow");
    }
    @Override
    public void onAdVideoBarClick(){
        Logger.e("onAdVideoBarClick");
    }
    @Override
    public void onRewardVerify(boolean p0,int p1,String p2){
        Logger.e("onRewardVerify");
    }
    @Override
    public void onSkippedVideo(){
        Logger.e("onSkippedVideo");
    }
    @Override
    public void onVideoComplete(){
        Logger.e("onVideoComplete");
        // Completion and close can each fire, so a caller that passes both callbacks may receive
        // two notifications for one viewing.
        Function0 callback=owner.onCompleteCallback;
        if(callback!=null){
            callback.invoke();
        }
    }
    @Override
    public void onVideoError(){
        Logger.e("onVideoError");
        Function0 callback=owner.onErrorCallback;
        if(callback!=null){
            callback.invoke();
        }
    }
}

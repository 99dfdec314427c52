/*
 * Load listener for preloading reward videos that only writes log lines for error, cache and load
 * events. A preload's result is not passed to any caller.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import com.orhanobut.logger.Logger;

public final class RewardVideoPreloader implements TTAdNative.RewardVideoAdListener {
    @Override
    public void onError(int p0,String p1){
        Logger.e("预加载视频：onError");
    }
    @Override
    public void onRewardVideoCached(){
        Logger.e("预加载视频：onRewardVideoCached");
    }
    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd p0){
        Logger.e("预加载视频：onRewardVideoCached");
    }
}

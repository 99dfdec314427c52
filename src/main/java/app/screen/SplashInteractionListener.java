/*
 * Reacts to the user's interaction with a shown splash ad, reaching LauncherActivity through the
 * SplashAdListener that created it. A click sets canJump to true; a skip and the end of the
 * countdown both continue with go(); showing the ad only logs its type.
 */
package app.screen;

import android.view.View;

import com.orhanobut.logger.Logger;

import com.bytedance.sdk.openadsdk.TTSplashAd;

import kotlin.jvm.internal.Intrinsics;

public final class SplashInteractionListener implements TTSplashAd.AdInteractionListener {
    /**
     * Only its activity field is used here.
     */
    public final SplashAdListener splashListener;

    public SplashInteractionListener(SplashAdListener splashAdListener) {
        this.splashListener = splashAdListener;
    }

    public void onAdClicked(View view, int i) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Logger.d("onAdClicked:开屏广告点击");
        splashListener.activity.setCanJump(true);
    }

    public void onAdShow(View view, int i) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Logger.d("onAdShow:开屏广告展示 type:" + i);
    }

    public void onAdSkip() {
        Logger.d("onAdSkip:开屏广告跳过");
        splashListener.activity.go();
    }

    public void onAdTimeOver() {
        Logger.d("onAdTimeOver:开屏广告倒计时结束");
        splashListener.activity.go();
    }
}

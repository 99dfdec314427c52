/*
 * Receives the splash-ad load result for LauncherActivity. An error or timeout continues with
 * go(). A loaded ad has its view placed into the adContainer and the icon shown, unless the ad has
 * no view, the container is missing or the activity is finishing, in which case go() runs instead.
 * In both cases the ad then gets a SplashInteractionListener, and ads of interaction type 4 also
 * get an AppDownloadListener.
 */
package app.screen;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.MainThread;

import app.main.ViewIds;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.jr.android.ui.LauncherActivity;

import com.orhanobut.logger.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class SplashAdListener implements TTAdNative.SplashAdListener {
    public final LauncherActivity activity;

    public SplashAdListener(LauncherActivity launcherActivity) {
        this.activity = launcherActivity;
    }

    @MainThread
    public void onError(int code, String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        Logger.d("onError message:" + message);
        activity.go();
    }

    @MainThread
    public void onTimeout() {
        Logger.d("onTimeout:开屏广告加载超时");
        activity.go();
    }

    @MainThread
    public void onSplashAdLoad(TTSplashAd ad) {
        Intrinsics.checkParameterIsNotNull(ad, "ad");
        Logger.d("onSplashAdLoad:开屏广告请求成功");
        View splashView = ad.getSplashView();
        // go() in this branch does not return, so the listeners below are still attached to the
        // ad.
        if (splashView == null || (FrameLayout) this.activity.findViewById(ViewIds.adContainer) == null || this.activity.isFinishing()) {
            this.activity.go();
        } else {
            ((FrameLayout) this.activity.findViewById(ViewIds.adContainer)).removeAllViews();
            ((FrameLayout) this.activity.findViewById(ViewIds.adContainer)).addView(splashView);
            ImageView imageView = (ImageView) this.activity.findViewById(ViewIds.iconIv);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "iconIv");
            imageView.setVisibility(View.VISIBLE);
        }
        ad.setSplashInteractionListener(new SplashInteractionListener(this));
        // Only interaction type 4 gets download logging; every other type skips it.
        if (ad.getInteractionType() == 4) {
            ad.setDownloadListener(new AppDownloadListener());
        }
    }
}

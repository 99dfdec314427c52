/*
 * Drives the shake-for-ad flow between an Activity and a FriendListView. requestYYY shows a
 * loading dialog and loads one native express ad sized adWidth by adHeight, passing the result to
 * ShakeAdLoadListener. showAD attaches listeners to a loaded ad and renders it. When the container
 * is about to draw, showAD also records the container's measured size for the next request.
 */
package app.valnefen.ad;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.core.view.OneShotPreDrawListener;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.ads.ADNativeService;
import app.ads.AppDownloadLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ShakeAdPresenter implements ShakeAdContract {

    public Activity activity;

    public FriendListView view;

    public ADNativeService adLoader;

    /**
     * Defaults to 900 by 400 until AdSizeRunnable overwrites both with a container's measured
     * size; the pair is read only when a request is built.
     */
    public int adWidth;

    public int adHeight;

    public ShakeAdPresenter(Activity activity, FriendListView view) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.activity = activity;
        this.view = view;
        adWidth = 900;
        adHeight = 400;
        // The presenter registers itself with the view last, so the view sees every field already
        // set.
        view.setPresenter(this);
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final int getAdHeight() {
        return this.adHeight;
    }

    public final int getAdWidth() {
        return this.adWidth;
    }

    public final FriendListView getView() {
        return this.view;
    }

    @Override
    public void requestYYY(String str) {
        Intrinsics.checkParameterIsNotNull(str, "type");
        // Each request creates a new ADNativeService and replaces the previous one.
        adLoader = new ADNativeService(activity, ADNativeService.EXPRESS_CODE_ID);
        if (adLoader != null) {
            view.showDialog("加载中");
            ADNativeService aDNativeService = adLoader;
            if (aDNativeService != null) {
                int i2 = this.adWidth;
                int i3 = this.adHeight;
                // The same width and height are used for both the image size and the express view
                // size, for example 900 by 400 on a first request.
                aDNativeService.getAdSlot().setImageAcceptedSize(i2, i3).setExpressViewAcceptedSize(i2, i3);
                aDNativeService.getMTTAdNative().loadNativeExpressAd(aDNativeService.getAdSlot().build(),
                        new ShakeAdLoadListener(this, str, this));
            }
        }
    }

    public final void setActivity(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "<set-?>");
        this.activity = activity;
    }

    public final void setAdHeight(int i) {
        this.adHeight = i;
    }

    public final void setAdWidth(int i) {
        this.adWidth = i;
    }

    public final void setView(FriendListView friendsView) {
        Intrinsics.checkParameterIsNotNull(friendsView, "<set-?>");
        this.view = friendsView;
    }

    @Override
    public void showAD(ViewGroup viewGroup, TTNativeExpressAd tTNativeExpressAd, Function0<Unit> onClick) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "view");
        Intrinsics.checkParameterIsNotNull(tTNativeExpressAd, "ad");
        Intrinsics.checkParameterIsNotNull(onClick, "onClick");
        // The size captured here affects only later requests, because the current ad was already
        // requested with the old size.
        OneShotPreDrawListener.add(viewGroup, new AdSizeRunnable(viewGroup, this));
        // Listeners and rendering are skipped until a requestYYY call has created adLoader, so
        // showAD must follow requestYYY.
        if (adLoader != null) {
            tTNativeExpressAd.setExpressInteractionListener(new ExpressAdListener(onClick, viewGroup));
            tTNativeExpressAd.setDownloadListener(new AppDownloadLogger());
            tTNativeExpressAd.render();
        }
    }

    @Override // app.valnefen.ad.ShakeAdContract
    public void start() {
    }
}

/*
 * DetailCallback for a shake request that already holds a loaded express ad. A successful
 * ShakeData goes, paired with that ad, to the view's requestYYYSuc, and other result codes only
 * toast the server message. onEnd hides the dialog and then calls yyyReady.
 */
package app.valnefen.ad;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jr.android.newModel.ShakeData;

import kotlin.jvm.internal.Intrinsics;
import org.alnotia.core.callback.DetailCallback;
import app.feedback.QuickToast;

public final class ShakeResultCallback extends DetailCallback<ShakeData> {
    public final TTNativeExpressAd ad;
    public final ShakeAdLoadListener host;

    public ShakeResultCallback(TTNativeExpressAd ad, ShakeAdLoadListener host) {
        super();
        this.ad = ad;
        this.host = host;
    }

    @Override
    public void suc(ShakeData shakeData) {
        Intrinsics.checkParameterIsNotNull(shakeData, "value");
        // The ad comes from the constructor, so each result is paired with the ad loaded before
        // the request.
        this.host.presenter.getView().requestYYYSuc(this.ad, shakeData);
    }

    @Override
    public void onEnd() {
        this.host.presenter.getView().hideDialog();
        this.host.presenter.getView().yyyReady();
    }

    @Override
    public void sucOther(ShakeData shakeData, int code, String msg) {
        Intrinsics.checkParameterIsNotNull(shakeData, "value");
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        // The code is not examined; only the message is shown.
        QuickToast.Companion.show(msg);
    }
}

/*
 * Receives the result of loading a native express ad for a shake request. On error or an empty
 * result it hides the loading dialog, resets the view with yyyReady and toasts a message.
 * Otherwise it takes the first ad and posts adshake/get_shake with the shake type, bound to the
 * presenter's activity, and hands the ad to ShakeResultCallback.
 */
package app.valnefen.ad;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import app.feedback.QuickToast;
import org.alnotia.http.HttpRequest;
import kotlin.jvm.internal.Intrinsics;

public final class ShakeAdLoadListener implements TTAdNative.NativeExpressAdListener {

    /**
     * Type string given to requestYYY, forwarded unchanged as the shake_type parameter.
     */
    public final String shakeType;

    public final ShakeAdPresenter presenter;

    public ShakeAdLoadListener(ShakeAdPresenter presenter, String shakeType, ShakeAdPresenter shakeAdPresenter) {
        this.presenter = presenter;
        this.shakeType = shakeType;
    }

    @Override
    public void onError(int i, String str) {
        Intrinsics.checkParameterIsNotNull(str, "message");
        presenter.getView().hideDialog();
        presenter.getView().yyyReady();
        QuickToast.Companion.show(str);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        // Null and empty lists are handled the same way, ending the shake with a fixed toast.
        if ((list == null) || list.isEmpty()) {
            presenter.getView().hideDialog();
            presenter.getView().yyyReady();
            QuickToast.Companion.show("广告为空");
            return;
        }
        // Any ads after the first one are ignored.
        TTNativeExpressAd ttNativeExpressAd = list.get(0);
        new HttpRequest.RequestBuilder("adshake/get_shake")
                .binder(presenter.getActivity())
                .addParams("shake_type", shakeType)
                .enqueue(new ShakeResultCallback(ttNativeExpressAd, this));
    }
}

/*
 * Interaction listener for a TTNativeExpressAd. A click runs the supplied callback, and a
 * successful render puts the rendered ad view into the container. Show events and render failures
 * are only logged.
 */
package app.valnefen.ad;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import com.orhanobut.logger.Logger;
import kotlin.jvm.functions.Function0;

public final class ExpressAdListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final Function0 callback;
    public final ViewGroup container;

    public ExpressAdListener(Function0 callback, ViewGroup viewGroup) {
        this.callback = callback;
        this.container = viewGroup;
    }

    @Override
    public void onAdShow(View view, int i) {
        Logger.e("onAdShow");
    }

    @Override
    public void onAdClicked(View view, int i) {
        Logger.e("onAdClicked");
        this.callback.invoke();
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        Logger.e("渲染成功");
        // Clearing first leaves the rendered ad as the container's only child, even if an earlier
        // view was there.
        this.container.removeAllViews();
        this.container.addView(view);
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
        // On failure the container keeps whatever it showed before.
        Logger.e("渲染失败");
    }
}

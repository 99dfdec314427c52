/*
 * Receives interaction and render callbacks for a native express ad and logs each event. Only a
 * successful render changes the UI, by swapping the rendered ad view into the container given at
 * construction.
 */
package ui.vip;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import com.orhanobut.logger.Logger;

public final class AdRenderListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final ViewGroup container;

    public AdRenderListener(ViewGroup viewGroup) {
        this.container = viewGroup;
    }

    @Override
    public void onAdClicked(View view, int type) {
        Logger.e("onAdClicked");
    }

    @Override
    public void onAdShow(View view, int type) {
        Logger.e("onAdShow");
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        Logger.e("渲染失败");
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        Logger.e("渲染成功");
        // Clearing first keeps the container holding a single ad view when a render succeeds more
        // than once.
        this.container.removeAllViews();
        this.container.addView(view);
    }
}

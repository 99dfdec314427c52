/*
 * Listens to one template feed ad. It passes each click to the given Function0 and, once the
 * template has rendered, puts the rendered view into the given container in place of its existing
 * children. Show and render-failure events are only logged, so a failed render leaves the
 * container unchanged.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import com.orhanobut.logger.Logger;

import kotlin.jvm.functions.Function0;

/**
 * 信息流广告事件监听器
 */
public final class ExpressAdFallbackListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final Function0 listener;
    public final ViewGroup container;

    public ExpressAdFallbackListener(Function0 listener, ViewGroup container) {
        this.listener = listener;
        this.container = container;
    }

    @Override
    public void onAdClicked(View view, int type){//广告点击时的回调
        Logger.e("onAdClicked");
        // The listener must not be null, because it is called directly on every click.
        listener.invoke();
    }
    @Override
    public void onAdShow(View view, int type){//广告展示时的回调
        Logger.e("onAdShow");
    }

    @Override
    public void onRenderFail(View view, String msg, int code){//当模版渲染失败的时候的回调
        Logger.e("渲染失败");
    }
    @Override
    public void onRenderSuccess(View view,float width,float height){//广告模板渲染成功后的回调
        Logger.e("渲染成功");
        // removeAllViews runs before addView, so repeated success callbacks never stack ad views.
        container.removeAllViews();
        container.addView(view);
    }
}

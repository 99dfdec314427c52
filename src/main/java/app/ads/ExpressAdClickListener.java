/*
 * Receives interaction and render events for one template feed ad. Clicks go to the caller's
 * Function0, and once the template renders, the rendered view is placed into the supplied
 * container. Show and render failure are only logged, so the container keeps its earlier content
 * when rendering fails.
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
public final class ExpressAdClickListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final Function0 listener;
    public final ViewGroup container;

    public ExpressAdClickListener(Function0 listener, ViewGroup container) {
        this.listener = listener;
        this.container = container;
    }

    @Override
    public void onAdClicked(View view,int type){//广告点击时的回调
        Logger.e("onAdClicked");
        // listener is invoked without a null check, so it must be non-null.
        listener.invoke();
    }
    @Override
    public void onAdShow(View view,int type){//广告展示时的回调
        Logger.e("onAdShow");
    }

    @Override
    public void onRenderFail(View view,String msg,int code){//当模版渲染失败的时候的回调
        Logger.e("渲染失败");
    }
    @Override
    public void onRenderSuccess(View view,float width,float height){//广告模板渲染成功后的回调
        Logger.e("渲染成功");
        // Clearing first leaves the rendered ad as the container's only child, even if render
        // success fires again.
        container.removeAllViews();
        container.addView(view);
    }
}

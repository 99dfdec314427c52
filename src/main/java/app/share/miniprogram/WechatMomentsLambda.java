/*
 * Stateless callback shared through INSTANCE: given an image string, it broadcasts "ChangeCopy"
 * and then shares that image to WeChat Moments with a fixed label. EmptyIntLambda is passed as the
 * int callback because its result is not used.
 */
package app.share.miniprogram;

import app.feedback.EventBusManager;
import com.social.share.wechat.WechatShareHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WechatMomentsLambda extends Lambda implements Function1 {
    public static final WechatMomentsLambda INSTANCE = new WechatMomentsLambda();

    public WechatMomentsLambda() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        invoke((String) value);
        return Unit.INSTANCE;
    }

    public final void invoke(String it) {
        EventBusManager.INSTANCE.send("ChangeCopy");
        WechatShareHelper.INSTANCE.imgToWechatMoments(
                "小程序分享",
                EmptyIntLambda.INSTANCE, it
        );
    }
}

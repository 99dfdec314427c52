/*
 * Receives an image string and passes it, with the owning click listener's activity, to
 * ShareLocalUtils.imgToWechat, so the image goes straight to a WeChat share.
 */
package app.share.miniprogram;

import com.jr.android.utils.ShareLocalUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShareImageLambda extends Lambda implements Function1 {
    public final MiniProgramShareClickListener owner;

    public ShareImageLambda(MiniProgramShareClickListener owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object value) {
        invoke((String) value);
        return Unit.INSTANCE;
    }

    public final void invoke(String it) {
        ShareLocalUtils.INSTANCE.imgToWechat(owner.activity.getActivity(), it);
    }
}

/*
 * Two-argument callback that acts only when its boolean argument is true. It copies the fragment's
 * getWxNo value to the clipboard and then calls openWechat. A false flag does nothing. Each step
 * fetches the fragment's activity and throws NullPointerException if the fragment is detached.
 */
package ui.vip;

import androidx.fragment.app.FragmentActivity;

import com.jr.android.ui.vip.VIPFragment;
import com.jr.android.utils.ShareLocalUtils;
import com.jr.android.utils.Utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.alnotia.viewHolder.ViewHolder;

public final class WechatCopyHandler2 extends Lambda implements Function2 {
    public final VIPFragment fragment;

    public WechatCopyHandler2(VIPFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object v, Object b) {
        invoke((ViewHolder) v, ((Boolean) b).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(ViewHolder v, boolean b) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        if (b) {
            Utils utils = Utils.INSTANCE;
            FragmentActivity it = this.fragment.getActivity();
            if (it == null) {
                Intrinsics.throwNpe();
            }
            Intrinsics.checkExpressionValueIsNotNull(it, "activity!!");
            // The copy runs before openWechat, so the text is already on the clipboard when the
            // other app opens.
            utils.CopyTxtToClipboard(it, this.fragment.getWxNo());
            ShareLocalUtils shareLocalUtils = ShareLocalUtils.INSTANCE;
            FragmentActivity it2 = this.fragment.getActivity();
            // The activity is fetched and checked again rather than reused, so the second step has
            // its own null check.
            if (it2 == null) {
                Intrinsics.throwNpe();
            }
            Intrinsics.checkExpressionValueIsNotNull(it2, "activity!!");
            shareLocalUtils.openWechat(it2);
        }
    }
}

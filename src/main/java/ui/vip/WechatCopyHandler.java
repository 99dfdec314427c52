/*
 * A callback for a confirm dialog on the VIP page. A confirm copies the fragment's getWxNo value
 * to the clipboard and then calls ShareLocalUtils.openWechat. A cancel does nothing.
 */
package ui.vip;

import androidx.fragment.app.FragmentActivity;

import com.jr.android.ui.vip.VIPFragment121;
import com.jr.android.utils.ShareLocalUtils;
import com.jr.android.utils.Utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.alnotia.viewHolder.ViewHolder;

public final class WechatCopyHandler extends Lambda implements Function2 {
    public final VIPFragment121 fragment;

    public WechatCopyHandler(VIPFragment121 fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object v, Object checked) {
        invoke((ViewHolder) v, ((Boolean) checked).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(ViewHolder v, boolean checked) {
        // The copy comes before the open, so the value is already on the clipboard when the other
        // app starts.
        if (checked) {
            FragmentActivity activity = fragment.getActivity();
            if (activity == null) {
                throw new NullPointerException();
            }
            Utils.INSTANCE.CopyTxtToClipboard(activity, fragment.getWxNo());
            // The activity is fetched and null-checked a second time before opening. A null at
            // either check throws a NullPointerException that is not caught here, so failing the
            // second check leaves the value copied but nothing opened.
            FragmentActivity wechatActivity = fragment.getActivity();
            if (wechatActivity == null) {
                throw new NullPointerException();
            }
            ShareLocalUtils.INSTANCE.openWechat(wechatActivity);
        }
    }
}

/*
 * Click handler for the contact buttons of the fans detail dialog. It holds the fetched
 * FansDetail, the FansDetailDialog that created it, a ViewHolder and the Dialog. A tap on wechatIv
 * copies weixin_no to the clipboard, shows a toast and hands the activity to ShareLocalUtils. Any
 * other view id dials the list item's phone through PhoneUtils. Both paths reach the activity
 * through the owner chain FansDetailDialog, FansInfoRunnable, FansDetailCallback,
 * FansItemChildClickListener.
 */
package app.fans;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.jr.android.newModel.FansDetail;
import com.jr.android.utils.ShareLocalUtils;
import com.jalvonia.www.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.jr.android.utils.PhoneUtils;
import org.alnotia.utils.ClipboardHelper;
import org.alnotia.utils.text.StringUtils;
import org.alnotia.viewHolder.ViewHolder;

public final class FansContactAction extends Lambda implements Function2 {
    public final FansDetail detail;
    public final FansDetailDialog owner;
    public final ViewHolder viewHolder;
    public final Dialog dialog;

    public FansContactAction(FansDetail detail, FansDetailDialog owner, ViewHolder viewHolder, Dialog dialog) {
        super(2);
        this.detail = detail;
        this.owner = owner;
        this.viewHolder = viewHolder;
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object view, Object vh) {
        invoke((View) view, (ViewHolder) vh);
        return Unit.INSTANCE;
    }

    public final void invoke(View receiver, ViewHolder vh) {
        Activity activity;
        Intrinsics.checkParameterIsNotNull(receiver, "view");
        Intrinsics.checkParameterIsNotNull(vh, "vh");

        if (receiver.getId() == R.id.wechatIv) {
            // An empty weixin_no only shows a toast; nothing is copied.
            if (!StringUtils.INSTANCE.isEmpty(detail.getWeixin_no())) {
                // If getActivity returns null, the copy, toast and open steps are skipped, but the
                // dialog is still dismissed below.
                activity = owner.owner.owner.owner.activity.getActivity();
                if (activity != null) {
                    ClipboardHelper.INSTANCE.copyTxt(activity, detail.getWeixin_no());
                    owner.owner.owner.owner.activity.toast("复制成功");
                    ShareLocalUtils.INSTANCE.openWechat(activity);
                }
            } else {
                owner.owner.owner.owner.activity.toast("暂无微信");
            }
        } else {
            activity = owner.owner.owner.owner.activity.getActivity();
            if (activity != null) {
                // The phone number comes from the FansItem held by FansDetailCallback, not from
                // the fetched FansDetail.
                PhoneUtils.startActionCall(activity, owner.owner.owner.item.getPhone());
            } else {
                // Without an activity this branch throws NullPointerException, so the dismiss
                // below is not reached.
                Intrinsics.throwNpe();
            }
        }

        // Runs after either branch completes normally, closing the dialog whether or not anything
        // was copied or dialed.
        dialog.dismiss();
    }

}

/*
 * Handles clicks inside the bind-Alipay hint dialog. A tap on inviteTv opens BindAliPayActivity
 * from the activity reached through owner.owner, and every tap closes the dialog.
 */
package ui.vip;

import android.app.Dialog;
import android.view.View;

import com.jr.android.ui.setting.safety.BindAliPayActivity;
import com.jalvonia.www.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.alnotia.viewHolder.ViewHolder;

/**
 * 绑定支付宝的点击事件
 */
public final class BindAliPayDialogClickHandler extends Lambda implements Function2 {
    public final InviteDialogBinder owner;
    public final Dialog dialog;

    public BindAliPayDialogClickHandler(InviteDialogBinder owner, Dialog dialog) {
        super(2);
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object v, Object vh) {
        invoke((View) v, (ViewHolder) vh);
        return Unit.INSTANCE;
    }

    public final void invoke(View v, ViewHolder vh) {
        // Only inviteTv starts navigation, and clicks on any other view only dismiss.
        if (v.getId() == R.id.inviteTv) {
            BindAliPayActivity.Companion.action(owner.owner.activity);
        }
        // Dismiss runs for every clicked id, including inviteTv, so the dialog closes after the
        // bind screen is started.
        dialog.dismiss();
    }
}

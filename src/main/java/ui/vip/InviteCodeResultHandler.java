/*
 * A result callback for the bind-invite-code screen opened by InviteCodeClickListener. On
 * RESULT_OK it rewrites the fragment's inviteCodeTv label from the user bean captured at click
 * time.
 */
package ui.vip;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import app.main.ViewIds;

import com.jr.android.model.UserModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.alnotia.utils.text.StringUtils;

public final class InviteCodeResultHandler extends Lambda implements Function2 {
    public final UserModel.DataBean bean;
    public final InviteCodeClickListener inviteCallback;

    public InviteCodeResultHandler(UserModel.DataBean bean, InviteCodeClickListener inviteCallback) {
        super(2);
        this.bean = bean;
        this.inviteCallback = inviteCallback;
    }

    @Override
    public Object invoke(Object resultCode, Object data) {
        invoke(((Number) resultCode).intValue(), (Intent) data);
        return Unit.INSTANCE;
    }

    public final void invoke(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // The fragment's view must still exist here, because getView is used without a null
            // check.
            TextView inviteCodeTv = (TextView) inviteCallback.fragment.getView().findViewById(ViewIds.inviteCodeTv);
            // The label reads 邀请码： followed by the code, or by the prompt 去填写邀请人 while the code is
            // empty. The bean is the object captured before navigation, so the label shows
            // whatever that object holds when the result arrives.
            inviteCodeTv.setText(String.format("邀请码：%s",
                    StringUtils.INSTANCE.isEmpty(bean.invite_code) ? "去填写邀请人" : bean.invite_code));
        }
    }
}

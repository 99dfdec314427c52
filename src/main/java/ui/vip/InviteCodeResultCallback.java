/*
 * A result callback for the invite-code screen opened from VipCenterClickListener. On RESULT_OK it
 * disables the fragment's inviteCodeTv so the view no longer takes clicks, and other result codes
 * leave the view unchanged.
 */
package ui.vip;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import app.main.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class InviteCodeResultCallback extends Lambda implements Function2 {
    public final VipCenterClickListener owner;

    public InviteCodeResultCallback(VipCenterClickListener owner) {
        super(2);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object resultCode, Object data) {
        invoke(((Number) resultCode).intValue(), (Intent) data);
        return Unit.INSTANCE;
    }

    public final void invoke(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // The fragment's view must still exist when the result arrives, because getView is
            // dereferenced directly.
            TextView inviteCodeTv = (TextView) owner.fragment.getView().findViewById(ViewIds.inviteCodeTv);
            inviteCodeTv.setEnabled(false);
        }
    }
}

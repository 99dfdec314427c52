/*
 * Two-argument callback that acts only when its boolean argument is true. It then opens the
 * invite-code binding flow from the host fragment's activity, and passes a ShareResultHandler2
 * built around this instance as the navigation callback.
 */
package ui.vip;

import androidx.fragment.app.FragmentActivity;

import com.jr.android.model.UserModel;
import com.jr.android.ui.login.BindInviteCodeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.alnotia.viewHolder.ViewHolder;

public final class BindInviteCodeHandler extends Lambda implements Function2 {
    public final UserModel.DataBean userData;
    public final VipTaskItemClickListener host;

    public BindInviteCodeHandler(UserModel.DataBean dataBean, VipTaskItemClickListener host) {
        super(2);
        this.userData = dataBean;
        this.host = host;
    }

    @Override
    public Object invoke(Object v, Object b) {
        // Generic entry point: it unboxes the arguments, delegates to the typed overload, and
        // returns Unit to satisfy the Function2 contract.
        invoke((ViewHolder) v, ((Boolean) b).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(ViewHolder v, boolean b) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        // A false flag does nothing.
        if (b) {
            BindInviteCodeActivity.Companion companion = BindInviteCodeActivity.Companion;
            FragmentActivity it = this.host.fragment.getActivity();
            // A fragment detached from its activity has none, so this throws NullPointerException
            // instead of navigating.
            if (it == null) {
                Intrinsics.throwNpe();
            }
            Intrinsics.checkExpressionValueIsNotNull(it, "activity!!");
            companion.updateInviteCode(it, 3).navigation(new ShareResultHandler2(this));
        }
    }
}

/*
 * Two-argument callback that takes a view holder and a flag, and acts only when the flag is true.
 * It then gets the Activity from the EarnActivity held by the ObtainOpenClickListener and opens
 * the invite-code binding screen through updateInviteCode with 3. An
 * EarnInviteCodeNavigationCallback built on this binder is passed to navigation.
 */
package app.valnefen.ad;

import android.app.Activity;

import com.jr.android.model.UserModel;
import com.jr.android.ui.login.BindInviteCodeActivity;

import org.alnotia.viewHolder.ViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EarnInviteCodeBinder extends Lambda implements Function2 {

    public final UserModel.DataBean dataBean;
    public final ObtainOpenClickListener callbacks;

    public EarnInviteCodeBinder(UserModel.DataBean dataBean, ObtainOpenClickListener callbacks) {
        super(2);
        this.dataBean = dataBean;
        this.callbacks = callbacks;
    }

    @Override
    public Object invoke(Object viewHolder, Object checked) {
        // Generic Function2 entry point: it casts both arguments, so a non-Boolean flag throws
        // ClassCastException and a null flag fails on unboxing.
        invoke((ViewHolder) viewHolder, ((Boolean) checked).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(ViewHolder viewHolder, boolean booleanValue) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "v");
        // A false flag leaves everything unchanged.
        if (booleanValue) {
            BindInviteCodeActivity.Companion launcher = BindInviteCodeActivity.Companion;
            Activity activity = this.callbacks.activity.getActivity();
            if (activity != null) {
                launcher.updateInviteCode(activity, 3).navigation(new EarnInviteCodeNavigationCallback(this));
            } else {
                // A null activity raises a NullPointerException rather than silently skipping the
                // navigation.
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }
}

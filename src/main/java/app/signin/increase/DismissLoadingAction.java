/*
 * Zero-argument callback that closes the sign-in red packet activity's loading dialog when
 * invoked, returning Unit so it fits Function0 call sites.
 */
package app.signin.increase;

import com.jr.android.ui.signinRedpacket.SigninRedpacketActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissLoadingAction extends Lambda implements Function0 {
    
    public final SigninRedpacketActivity activity;

    public DismissLoadingAction(SigninRedpacketActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        dismissLoading();
        return Unit.INSTANCE;
    }
    
    public final void dismissLoading() {
        activity.getLoadingDialog().dismiss();
    }
}

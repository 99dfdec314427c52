/*
 * Zero-argument callback that shows a retry prompt toast and then closes the loading dialog, so
 * the user can start again.
 */
package app.signin.increase;

import com.jr.android.ui.signinRedpacket.SigninRedpacketActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ToastRetryAction extends Lambda implements Function0 {
    
    public final SigninRedpacketActivity activity;

    public ToastRetryAction(SigninRedpacketActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        showRetry();
        return Unit.INSTANCE;
    }

    public final void showRetry() {
        activity.toast("请重试");
        activity.getLoadingDialog().dismiss();
    }

}

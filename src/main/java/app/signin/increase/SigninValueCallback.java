/*
 * Request callback that stores a successful value-add centre result on the sign-in activity, where
 * the exchange click branch reads it; start, end and failure keep the base class behaviour.
 */
package app.signin.increase;

import com.jr.android.newModel.ValueAddCenter;
import com.jr.android.ui.signinRedpacket.SigninRedpacketActivity;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.core.callback.DetailCallback;

public final class SigninValueCallback extends DetailCallback<ValueAddCenter> {
    public final SigninRedpacketActivity activity;

    public SigninValueCallback(SigninRedpacketActivity signinRedpacketActivity) {
        this.activity = signinRedpacketActivity;
    }

    @Override
    public void suc(ValueAddCenter valueAddCenter) {
        Intrinsics.checkParameterIsNotNull(valueAddCenter, "value");
        this.activity.valueAddCenter = valueAddCenter;
    }
}

/*
 * One-argument callback run with a CodeModel response on the mobile login screen. It stores the
 * returned message id on the screen and then calls onMsgSent.
 */
package app.login.ui;

import com.jr.android.newModel.CodeModel;
import com.jr.android.ui.login.mobile.LoginMobileActivity2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginMobileCodeHandler extends Lambda implements Function1 {

    public final LoginMobileActivity2 activity;

    public LoginMobileCodeHandler(LoginMobileActivity2 activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        invoke((CodeModel) o);
        return Unit.INSTANCE;
    }

    public final void invoke(CodeModel it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The id is set before onMsgSent runs, so it is already stored when that method is called.
        activity.setMsgId(it.getData().getMsg_id());
        activity.onMsgSent();
    }

}

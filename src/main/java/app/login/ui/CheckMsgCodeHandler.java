/*
 * One-argument callback run with a CodeModel response. It stores the returned message id on the
 * verification-code screen and then reports that the code was sent.
 */
package app.login.ui;

import com.jr.android.newModel.CodeModel;
import com.jr.android.ui.login.mobile.CheckMsgActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CheckMsgCodeHandler extends Lambda implements Function1 {

    public final CheckMsgActivity activity;

    public CheckMsgCodeHandler(CheckMsgActivity activity) {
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
        // The id is set before sendMsgSuc runs, so it is already stored when that method is
        // called.
        activity.setMsgId(it.getData().getMsg_id());
        activity.sendMsgSuc();
    }

}

/*
 * Shows a string from PrivilegePayAction as a toast on the owner's owner activity. The generic
 * invoke first casts its argument to String, so any other type fails with ClassCastException.
 */
package app.privilege.dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 弹出提示信息
 */
public final class ToastHandler extends Lambda implements Function1 {
    public final PrivilegePayAction owner;

    public ToastHandler(PrivilegePayAction owner) {
        super(1);
        this.owner = owner;
    }


    @Override public Object invoke(Object it) {
        invoke((String) it);
        return Unit.INSTANCE;
    }

    public final void invoke(String it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        owner.owner.activity.toast(it);
    }
}

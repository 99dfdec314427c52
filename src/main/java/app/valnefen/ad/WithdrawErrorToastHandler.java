/*
 * String callback handed to the withdraw request by RedPacketWithdrawClickListener. It shows the
 * received text as a toast on the wallet activity and changes nothing else, unlike
 * EarnWithdrawFailHandler, which also calls withdrawSuc.
 */
package app.valnefen.ad;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WithdrawErrorToastHandler extends Lambda implements Function1 {
    
    public final RedPacketWithdrawClickListener parent;
    
    public WithdrawErrorToastHandler(RedPacketWithdrawClickListener parent) {
        super(1);
        this.parent = parent;
    }
    
    @Override
    public Object invoke(Object obj) {
        invoke((String) obj);
        return Unit.INSTANCE;
    }
    
    public final void invoke(String it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        parent.activity.toast(it);
    }
    
}

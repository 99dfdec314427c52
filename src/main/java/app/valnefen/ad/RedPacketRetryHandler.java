/*
 * String callback for the gold red packet request. It checks that the received text is non-null,
 * then ignores it and shows a fixed retry toast on the EarnActivity reached through the click
 * handler's binder.
 */
package app.valnefen.ad;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RedPacketRetryHandler extends Lambda implements Function1 {
    
    public final RedPacketDialogClickHandler parent;
    
    public RedPacketRetryHandler(RedPacketDialogClickHandler parent) {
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
        parent.parent.activity.toast("请重试");
    }
    
}

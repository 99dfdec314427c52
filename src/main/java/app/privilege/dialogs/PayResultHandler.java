/*
 * Payment result callback for PrivilegePayAction. When extData equals "priviege_recharge" it opens
 * OilOrderActivity from the owner's activity with the title "我的订单" and 2; other extData values do
 * nothing. resultStatus is only null-checked, so the page opens for any status.
 */
package app.privilege.dialogs;

import com.jr.android.ui.oilPreferential.OilOrderActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 支付结果
 */
public final class PayResultHandler extends Lambda implements Function2 {
    public final PrivilegePayAction owner;

    public PayResultHandler(PrivilegePayAction owner) {
        super(2);
        this.owner = owner;
    }

    @Override public Object invoke(Object resultStatus, Object extData) {
        invoke((String) resultStatus, (String) extData);
        return Unit.INSTANCE;
    }

    public final void invoke(String resultStatus, String extData) {
        Intrinsics.checkParameterIsNotNull(resultStatus, "resultStatus");
        Intrinsics.checkParameterIsNotNull(extData, "extData");
        // areEqual compares with equals, so only that exact tag opens the page.
        if (Intrinsics.areEqual(extData, "priviege_recharge"))
            OilOrderActivity.Companion.action(owner.owner.activity, "我的订单", 2);
    }
}

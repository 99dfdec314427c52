/*
 * One-argument function that receives the gold balance, stores it on the activity, and fills two
 * fields: the available amount hint and the alipay account as passed through mobileStar. The
 * generic invoke casts its argument and delegates to the typed overload, then returns Unit.
 */
package app.ui.withdraw;

import android.widget.TextView;

import app.main.ViewIds;

import com.jr.android.newModel.GoldBalance;
import com.jr.android.ui.tiXian.WithdrawActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.StringCompanionObject;

import org.alnotia.utils.DensityUtils;

import java.util.Arrays;

public final class BalanceCallback extends Lambda implements Function1 {
    public final WithdrawActivity activity;

    public BalanceCallback(WithdrawActivity withdrawActivity) {
        super(1);
        this.activity = withdrawActivity;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a GoldBalance or the cast throws ClassCastException.
        invoke((GoldBalance) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(GoldBalance goldBalance) {
        // A null balance throws here, before anything on the activity changes.
        Intrinsics.checkParameterIsNotNull(goldBalance, "it");
        // The balance is stored first, and getAvailableMoney is read after it for the hint; that
        // value is parsed as a double, so a non-numeric string throws before either text is set.
        this.activity.balance = goldBalance;
        TextView textView = (TextView) this.activity.findViewById(ViewIds.valueHintTv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "valueHintTv");
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        Object[] objArr = {DensityUtils.INSTANCE.numberSplit(Double.parseDouble(this.activity.getAvailableMoney()))};
        String format = String.format("可提现金额:%s", Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
        textView.setText(format);
        TextView textView2 = (TextView) this.activity.findViewById(ViewIds.inputAlipay);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "inputAlipay");
        // The account text comes from the same balance object that was just stored.
        textView2.setText(DensityUtils.INSTANCE.mobileStar(goldBalance.getAlipay_account()));
    }
}

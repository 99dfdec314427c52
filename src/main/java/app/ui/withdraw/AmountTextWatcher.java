/*
 * Validates the withdraw amount after each edit: it parses the text, compares it with the
 * activity's available money, updates the hint text and colour, records the result with setSuc and
 * then enables the confirm button from isSuc. Because the button reads the flag right after it is
 * set here, the two always stay in step.
 */
package app.ui.withdraw;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.TextView;

import app.main.ViewIds;

import com.jr.android.ui.tiXian.WithdrawActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import org.alnotia.utils.text.StringUtils;
import org.alnotia.utils.DensityUtils;

import java.util.Arrays;

public final class AmountTextWatcher implements TextWatcher {
    public final WithdrawActivity activity;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public AmountTextWatcher(WithdrawActivity withdrawActivity) {
        this.activity = withdrawActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String str;
        // Empty text skips parsing, and text Double cannot read, such as "." or "1e", becomes null
        // through parseAmount; both give a null amount.
        Double amount = StringUtils.INSTANCE.isEmpty("" + editable) ? null : parseAmount(editable);
        // getAvailableMoney is parsed on every edit, so it must hold a numeric string or this
        // throws. Example: with 100.50 available, entering 200 takes this branch and disables the
        // button, while entering 50 goes to the else branch and enables it.
        if (amount != null && amount > Double.parseDouble(this.activity.getAvailableMoney())) {
            TextView textView2 = (TextView) this.activity.findViewById(ViewIds.valueHintTv);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "valueHintTv");
            textView2.setText("提现金额超限");
            ((TextView) this.activity.findViewById(ViewIds.valueHintTv)).setTextColor(Color.parseColor("#F50E34"));
            this.activity.setSuc(false);
        } else {
            WithdrawActivity withdrawActivity = this.activity;
            // Within the limit, validity is a non-empty, readable amount, and the hint goes back to
            // the grey available amount.
            withdrawActivity.setSuc(amount != null);
            TextView textView = (TextView) this.activity.findViewById(ViewIds.valueHintTv);
            Intrinsics.checkExpressionValueIsNotNull(textView, "valueHintTv");
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            // The available amount goes through numberSplit before it is placed into the hint
            // text.
            Object[] objArr = {DensityUtils.INSTANCE.numberSplit(Double.parseDouble(this.activity.getAvailableMoney()))};
            str = String.format("可提现金额:%s", Arrays.copyOf(objArr, objArr.length));
            Intrinsics.checkExpressionValueIsNotNull(str, "java.lang.String.format(format, *args)");
            textView.setText(str);
            ((TextView) this.activity.findViewById(ViewIds.valueHintTv)).setTextColor(Color.parseColor("#999999"));
        }
        Button button = (Button) this.activity.findViewById(ViewIds.confirmBtn);
        Intrinsics.checkExpressionValueIsNotNull(button, "confirmBtn");
        // The button's enabled state is taken from the flag set above in both branches.
        button.setEnabled(this.activity.isSuc());
    }

    /**
     * Returns null instead of throwing for text Double cannot parse, so a half-typed amount only
     * marks the input invalid.
     */
    private static Double parseAmount(Editable editable) {
        try {
            return Double.valueOf(String.valueOf(editable));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}

/*
 * Click handler that fills the amount field with the full available money and moves the cursor to
 * the end of the text. Setting the text fires the field's text watchers, so any amount check runs
 * on the new value.
 */
package app.ui.withdraw;

import android.view.View;

import app.main.ViewIds;

import com.jr.android.ui.tiXian.WithdrawActivity;

import org.alnotia.core.widgets.EditTextClear;

public final class FillMaxClickListener implements View.OnClickListener {
    public final WithdrawActivity activity;

    public FillMaxClickListener(WithdrawActivity withdrawActivity) {
        this.activity = withdrawActivity;
    }

    @Override
    public final void onClick(View view) {
        ((EditTextClear) this.activity.findViewById(ViewIds.valueEtc)).setText(this.activity.getAvailableMoney());
        ((EditTextClear) this.activity.findViewById(ViewIds.valueEtc)).setSelection(((EditTextClear) this.activity.findViewById(ViewIds.valueEtc)).length());
    }
}

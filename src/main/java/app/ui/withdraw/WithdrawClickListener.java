/*
 * Click handler for the withdraw button: only when the activity's check passes does it send a
 * withdraw request with the activity's type and input value, passing WithdrawSuccessFunction and
 * WithdrawFailureFunction as result handlers.
 */
package app.ui.withdraw;

import android.view.View;

import com.jr.android.ui.tiXian.WithdrawActivity;
import com.jr.android.utils.HttpRequestUtils;

public final class WithdrawClickListener implements View.OnClickListener {
    public final WithdrawActivity activity;

    public WithdrawClickListener(WithdrawActivity withdrawActivity) {
        this.activity = withdrawActivity;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.check()) {
            HttpRequestUtils instance = HttpRequestUtils.INSTANCE;
            WithdrawActivity withdrawActivity = this.activity;
            instance.withdraw(withdrawActivity, withdrawActivity.getType(), String.valueOf(this.activity.getInputValue()), new WithdrawSuccessFunction(this), new WithdrawFailureFunction(this));
        }
    }
}

/*
 * Click handler that opens the withdraw screen from TiXanActivityFirst through
 * WithdrawActivity.Companion.action, passing 0 as the second argument, whatever view was clicked.
 */
package app.ui.withdraw;

import android.view.View;

import com.jr.android.ui.tiXian.TiXanActivityFirst;
import com.jr.android.ui.tiXian.WithdrawActivity;

public final class OpenWithdrawClickListener implements View.OnClickListener {
    public final TiXanActivityFirst activity;

    public OpenWithdrawClickListener(TiXanActivityFirst tiXanActivityFirst) {
        this.activity = tiXanActivityFirst;
    }

    @Override
    public final void onClick(View view) {
        WithdrawActivity.Companion.action(this.activity, 0);
    }
}

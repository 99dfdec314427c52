/*
 * Click handler for the withdrawal detail screen's back control. It calls onBackPressed, so the
 * usual back handling runs.
 */
package app.valnefen.ad;

import android.view.View;

import com.jr.android.ui.valnefen.yyyPlus.WithdrawDetailActivity;

public final class WithdrawBackClickListener implements View.OnClickListener {
    public final WithdrawDetailActivity activity;

    public WithdrawBackClickListener(WithdrawDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}

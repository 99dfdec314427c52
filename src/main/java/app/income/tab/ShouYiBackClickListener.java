/*
 * Click listener that sends a view click on the income screen to the activity's back handling,
 * which matches pressing the system back key.
 */
package app.income.tab;

import android.view.View;

import com.jr.android.ui.shouYi.ShouYiActivity;

public final class ShouYiBackClickListener implements View.OnClickListener {
    public final ShouYiActivity activity;

    public ShouYiBackClickListener(ShouYiActivity shouYiActivity) {
        this.activity = shouYiActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}

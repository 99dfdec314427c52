/*
 * Click listener that only calls check() on the oil preferential activity. The distance and
 * oil-number selection callbacks call the same method after updating their state.
 */
package app.oil.preferential;

import android.view.View;

import com.jr.android.ui.oilPreferential.OilPreferentialActivity;

public final class ConfirmClickListener implements View.OnClickListener {
    public final OilPreferentialActivity activity;

    public ConfirmClickListener(OilPreferentialActivity oilPreferentialActivity) {
        this.activity = oilPreferentialActivity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.check();
    }
}

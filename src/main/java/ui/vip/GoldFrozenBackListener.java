/*
 * Click listener that hands a tap to the activity's onBackPressed, so it behaves like the system
 * back button.
 */
package ui.vip;

import android.view.View;

import com.jr.android.ui.vip.GoldFrozenActivity;

public final class GoldFrozenBackListener implements View.OnClickListener {
    public final GoldFrozenActivity activity;

    public GoldFrozenBackListener(GoldFrozenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}

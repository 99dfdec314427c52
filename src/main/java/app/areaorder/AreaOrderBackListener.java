/*
 * Click listener that forwards a tap to the held AreaOrderActivity's onBackPressed, so the view
 * acts like the system back key.
 */
package app.areaorder;

import android.view.View;

import com.jr.android.ui.areaOrder.AreaOrderActivity;

public final class AreaOrderBackListener implements View.OnClickListener {
    public final AreaOrderActivity activity;

    public AreaOrderBackListener(AreaOrderActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}

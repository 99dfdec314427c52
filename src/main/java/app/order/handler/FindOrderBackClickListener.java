/*
 * Click listener that passes a click on the find-order screen's back control to the activity's
 * back handling, like the system back key.
 */
package app.order.handler;

import android.view.View;

import com.jr.android.ui.order.FindOrderActivity;

public final class FindOrderBackClickListener implements View.OnClickListener {

    public final FindOrderActivity activity;

    public FindOrderBackClickListener(FindOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}

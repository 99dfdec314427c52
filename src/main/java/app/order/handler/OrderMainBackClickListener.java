/*
 * Click listener that routes a click on the order main screen's back control to the activity's
 * back handling.
 */
package app.order.handler;

import android.view.View;

import com.jr.android.ui.order.OrderMainActivity;

public final class OrderMainBackClickListener implements View.OnClickListener {

    public final OrderMainActivity activity;

    public OrderMainBackClickListener(OrderMainActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}

/*
 * Click listener for the order error screen's back control; it delegates to the activity's back
 * handling, like the system back key.
 */
package app.order.handler;

import android.view.View;

import com.jr.android.ui.order.OrderResultErrorActivity;

public final class OrderResultErrorBackClickListener implements View.OnClickListener {
    public final OrderResultErrorActivity activity;

    public OrderResultErrorBackClickListener(OrderResultErrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}

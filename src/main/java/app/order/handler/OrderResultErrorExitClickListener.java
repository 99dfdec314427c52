/*
 * Exit click listener for the order error screen; it takes the same path as the back button, the
 * activity's onBackPressed.
 */
package app.order.handler;

import android.view.View;

import com.jr.android.ui.order.OrderResultErrorActivity;

public final class OrderResultErrorExitClickListener implements View.OnClickListener {
    public final OrderResultErrorActivity activity;

    public OrderResultErrorExitClickListener(OrderResultErrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}

/*
 * Refresh click handler for the order success screen that calls the activity's getModel() and then
 * requestData(), in that order.
 */
package app.order.handler;

import android.view.View;

import com.jr.android.ui.order.OrderResultSucActivity;

public final class OrderResultSucRefreshClickListener implements View.OnClickListener {

    public final OrderResultSucActivity activity;

    public OrderResultSucRefreshClickListener(OrderResultSucActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.getModel();
        activity.requestData();
    }
}

/*
 * Click listener for the order success screen's back control; it hands the click to the activity's
 * back-press handling.
 */
package app.order.handler;

import android.view.View;

import com.jr.android.ui.order.OrderResultSucActivity;

public final class OrderResultSucBackClickListener implements View.OnClickListener {

    public final OrderResultSucActivity activity;


    public OrderResultSucBackClickListener(OrderResultSucActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}

/*
 * Click listener that closes the order rank screen with finish() directly, rather than going
 * through the activity's back-press handling.
 */
package app.order.handler;

import android.view.View;

import com.jr.android.ui.order.OrderRankActivity;

public final class OrderRankBackClickListener implements View.OnClickListener {
    public final OrderRankActivity activity;

    public OrderRankBackClickListener(OrderRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}

/*
 * Opens the order filter popup as a dropdown under the filter icon.
 */
package app.order.handler;

import android.view.View;
import android.widget.ImageView;

import app.main.ViewIds;
import app.advert.banner.OrderFilterPopWindow;

import com.jr.android.ui.order.OrderMainActivity;

/**
 * 订单筛选的点击事件
 */
public final class OrderFilterClickListener implements View.OnClickListener {
    public final OrderMainActivity activity;

    public OrderFilterClickListener(OrderMainActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View view) {
        OrderFilterPopWindow orderFilterPopWindow = activity.getOrderFilterPopWindow();
        if (null != orderFilterPopWindow) {
            // Does nothing when the activity has no popup yet or it is already showing, so
            // repeated taps never show it twice; it opens with zero x and y offsets.
            if (!orderFilterPopWindow.isShowing() && null != orderFilterPopWindow)
                orderFilterPopWindow.showAsDropDown((ImageView) activity.findViewById(ViewIds.orderFilterIv), 0, 0);
        }
    }
}

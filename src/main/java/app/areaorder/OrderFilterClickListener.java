/*
 * On tap, shows the activity's order filter popup as a drop-down anchored under the orderFilterIv
 * image view, with zero offsets.
 */
package app.areaorder;

import android.view.View;
import android.widget.ImageView;

import app.main.ViewIds;
import app.advert.banner.OrderFilterPopWindow;

import com.jr.android.ui.areaOrder.AreaOrderActivity;

public final class OrderFilterClickListener implements View.OnClickListener {
    public final AreaOrderActivity activity;

    public OrderFilterClickListener(AreaOrderActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        OrderFilterPopWindow orderFilterPopWindow = activity.getOrderFilterPopWindow();
        // With no popup created yet, or one already showing, the tap does nothing, so repeated
        // taps do not show it again.
        if (orderFilterPopWindow != null && !orderFilterPopWindow.isShowing()) {
            orderFilterPopWindow.showAsDropDown((ImageView) activity.findViewById(ViewIds.orderFilterIv), 0, 0);
        }
    }
}

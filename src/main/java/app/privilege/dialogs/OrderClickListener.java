/*
 * A tap opens OilOrderActivity titled "我的订单" (my orders), with 2 as its third argument.
 */
package app.privilege.dialogs;

import android.content.Context;
import android.view.View;

import com.jr.android.ui.oilPreferential.OilOrderActivity;
import com.jr.android.ui.privilege.PriviegeCenterFragment;

/**
 * The order icon opens the user's privilege orders.
 */
public final class OrderClickListener implements View.OnClickListener {
    public final PriviegeCenterFragment fragment;

    public OrderClickListener(PriviegeCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Context context = fragment.getContext();
        // The fragment may be detached when the tap arrives; in that case no screen opens.
        if (context != null) {
            OilOrderActivity.Companion.action(context, "我的订单", 2);
        }
    }
}

/*
 * Receives the goods choice and the date choice from the order filter, stores both on the main
 * order activity, and reloads it.
 */
package app.order.handler;

import com.jr.android.newModel.OrderFilterModel;
import com.jr.android.ui.order.OrderMainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * 订单筛选的操作结果
 */
public final class OrderFilterChangeHandler extends Lambda implements Function2 {
    public final OrderMainActivity activity;

    public OrderFilterChangeHandler(OrderMainActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object model, Object selfmodel) {
        invoke((OrderFilterModel) model, (OrderFilterModel) selfmodel);
        return Unit.INSTANCE;
    }

    public final void invoke(OrderFilterModel model, OrderFilterModel selfmodel) {
        activity.setGoodsSelect(model);
        activity.setDateSelect(selfmodel);
        OrderMainActivity orderMainActivity = activity;
        String type = "";
        // A null choice or a null type both become an empty string, so setSite and setDateKey
        // never receive null; for example, a goods choice whose type is null sets site to "".
        if (null != model) {
            type = model.getType();
        }
        if (type == null) {
            type = "";
        }
        orderMainActivity.setSite(type);
        orderMainActivity = activity;
        type = "";
        if (null != selfmodel) {
            type = selfmodel.getType();
        }
        if (type == null) {
            type = "";
        }
        orderMainActivity.setDateKey(type);
        // Refresh runs last so it sees both new keys.
        activity.refresh();
    }
}

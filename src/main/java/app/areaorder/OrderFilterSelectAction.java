/*
 * Receives the goods and date choices from the order filter, stores both models on
 * AreaOrderActivity, derives the site and date key from their type fields, then calls refresh.
 */
package app.areaorder;

import com.jr.android.newModel.OrderFilterModel;
import com.jr.android.ui.areaOrder.AreaOrderActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class OrderFilterSelectAction extends Lambda implements Function2 {
    public final AreaOrderActivity activity;

    public OrderFilterSelectAction(AreaOrderActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object goodsModel, Object dateModel) {
        invoke((OrderFilterModel) goodsModel, (OrderFilterModel) dateModel);
        return Unit.INSTANCE;
    }

    public final void invoke(OrderFilterModel goodsModel, OrderFilterModel dateModel) {
        activity.setGoodsSelect(goodsModel);
        activity.setDateSelect(dateModel);
        // A null model or a null type becomes the empty string, e.g. goodsModel == null sets site
        // to "". refresh runs after all four setters, so it sees the new values.
        activity.setSite(goodsModel == null || (goodsModel.getType()) == null ? "" : goodsModel.getType());
        activity.setDateKey(dateModel == null || (dateModel.getType()) == null ? "" : dateModel.getType());
        activity.refresh();
    }
}

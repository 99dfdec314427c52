/*
 * Row action for the order list that copies an item's order_id to the clipboard and confirms with
 * a toast. The Object-typed invoke is the entry point the generic three-argument function type
 * calls; it casts the arguments, delegates to the typed invoke and returns Unit.
 */
package app.order.handler;

import android.content.Context;
import android.view.View;

import com.jr.android.model.OrderModel;
import com.jr.android.ui.order.OrderListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.alnotia.utils.ClipboardHelper;

public final class OrderCopyItemListener extends Lambda implements Function3 {

    public final OrderListFragment fragment;

    public OrderCopyItemListener(OrderListFragment fragment) {
        // Arity 3 matches the view, position and item arguments.
        super(3);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object view, Object position, Object itemData) {
        invoke((View) view, ((Number) position).intValue(), (OrderModel.DataBean.ItemsBean) itemData);
        return Unit.INSTANCE;
    }

    public final void invoke(View view, int position, OrderModel.DataBean.ItemsBean itemData) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(itemData, "itemData");
        Context context = fragment.getContext();
        // When the fragment has no context, nothing is copied and no toast appears; a null
        // order_id throws before the copy.
        if (null != context) {
            ClipboardHelper clipboardHelper = ClipboardHelper.INSTANCE;
            Intrinsics.checkExpressionValueIsNotNull(context, "this");
            String order_id = itemData.order_id;
            Intrinsics.checkExpressionValueIsNotNull(order_id, "itemData.order_id");
            clipboardHelper.copyTxt(context, order_id);
            fragment.toast("复制成功");
        }
    }
}

/*
 * Three-argument item callback for AreaOrderListFragment that copies the tapped AreaOrderData's
 * order_id to the clipboard and shows a confirmation toast through the fragment. The untyped
 * invoke casts and unboxes its Object arguments, then delegates to the typed overload and returns
 * Unit.
 */
package app.areaorder;

import android.content.Context;
import android.view.View;

import com.jr.android.newModel.AreaOrderData;
import com.jr.android.ui.areaOrder.AreaOrderListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.alnotia.utils.ClipboardHelper;

public final class OrderCopyHandler extends Lambda implements Function3 {
    public final AreaOrderListFragment fragment;

    public OrderCopyHandler(AreaOrderListFragment fragment) {
        super(3);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object view, Object position, Object itemData) {
        invoke((View) view, ((Number) position).intValue(), (AreaOrderData) itemData);
        return Unit.INSTANCE;
    }

    public final void invoke(View view, int position, AreaOrderData itemData) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(itemData, "itemData");

        // getContext is null once the fragment is detached; then nothing is copied and no toast
        // appears.
        Context context = fragment.getContext();
        if (context != null) {
            ClipboardHelper.INSTANCE.copyTxt(context, itemData.getOrder_id());
            fragment.toast("复制成功");
        }
    }
}

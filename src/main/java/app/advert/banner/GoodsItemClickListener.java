/*
 * Handles a tap in the shop grid. It stores the tapped model as the popup's goods selection, then
 * marks only the tapped position as selected across the whole list. It then gives the list back to
 * the adapter so the highlight moves to the new cell. The date grid has the same behaviour on its
 * own list.
 */
package app.advert.banner;

import android.view.View;

import com.jr.android.newModel.OrderFilterModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class GoodsItemClickListener extends Lambda<Unit> implements Function3<View, Integer, OrderFilterModel, Unit> {

    public final OrderFilterPopWindow $popWindow;
    public final List $goodsItems;
    public final GoodsAdapter $goodsAdapter;

    public GoodsItemClickListener(OrderFilterPopWindow popWindow, List goodsItems, GoodsAdapter goodsAdapter) {
        super(3);
        $popWindow = popWindow;
        $goodsItems = goodsItems;
        $goodsAdapter = goodsAdapter;
    }

    /**
     * This bridge unboxes the Integer position, so a null position fails here before the selection
     * is touched.
     */
    @Override
    public Unit invoke(View view, Integer pos, OrderFilterModel itemData) {
        invoke(view, pos.intValue(), (OrderFilterModel) itemData);
        return Unit.INSTANCE;
    }

    public final void invoke(View view, final int position, OrderFilterModel itemData) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(itemData, "itemData");
        $popWindow.setGoodsSelect(itemData);
        // After i++, the value i - 1 is the index of the current model; the negative check only
        // catches the counter wrapping past the int maximum. For a tap at position 0, only the
        // first model is set true and every other model is set false.
        int i = 0;
        for (Object param : $goodsItems) {
            if ((i++) < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            ((OrderFilterModel) param).setHasSelect(position == i - 1);
        }
        // Passing back the same list that the models live in is what makes the selection change
        // visible.
        $goodsAdapter.setNewData($goodsItems);
    }
}

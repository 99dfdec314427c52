/*
 * Handles a tap in the date grid. It stores the tapped model as the popup's date selection, then
 * sets hasSelect so that only the tapped position is true across the whole list. Finally it gives
 * the same list back to the adapter, so every cell rebinds and shows the new single choice.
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

public final class DateItemClickListener extends Lambda<Unit> implements Function3<View, Integer, OrderFilterModel, Unit> {

    public final OrderFilterPopWindow $popWindow;
    public final List $dateItems;
    public final DateAdapter2 $dateAdapter;

    public DateItemClickListener(OrderFilterPopWindow popWindow, List dateItems, DateAdapter2 dateAdapter) {
        super(3);
        $popWindow = popWindow;
        $dateItems = dateItems;
        $dateAdapter = dateAdapter;
    }

    /**
     * This generic entry point unboxes the position, so a null position throws here before any
     * state changes.
     */
    @Override
    public Unit invoke(View view, Integer pos, OrderFilterModel itemData) {
        invoke(view, pos.intValue(), (OrderFilterModel) itemData);
        return Unit.INSTANCE;
    }

    public final void invoke(View view, final int position, OrderFilterModel itemData) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(itemData, "itemData");
        $popWindow.setDateSelect(itemData);
        // After the increment, i - 1 is the current item's index; the check below only trips if
        // the counter wraps past the int maximum. For a tap at position 2, only the third model
        // gets true and all the others get false, so any earlier choice is cleared.
        int i = 0;
        for (Object param : $dateItems) {
            if ((i++) < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            ((OrderFilterModel) param).setHasSelect(position == i - 1);
        }
        // The same list instance is handed back, so the adapter redraws the models that were just
        // changed.
        $dateAdapter.setNewData($dateItems);
    }
}

/*
 * Handles the reset button. It clears hasSelect on every shop and date model and hands both lists
 * back so the grids lose their highlights. It then nulls both selections on the popup, reports
 * them to the listener if there is one, and dismisses the popup.
 */
package app.advert.banner;

import android.view.View;

import com.jr.android.newModel.OrderFilterModel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ResetClickListener implements View.OnClickListener {

    public final OrderFilterPopWindow $popWindow;
    public final List $goodsItems;
    public final GoodsAdapter $goodsAdapter;
    public final List $dateItems;
    public final DateAdapter2 $dateAdapter;
    public final Function2 $listener;

    public ResetClickListener(OrderFilterPopWindow popWindow, List goodsItems, GoodsAdapter goodsAdapter, List dateItems, DateAdapter2 dateAdapter, Function2 listener) {
        this.$popWindow = popWindow;
        this.$goodsItems = goodsItems;
        this.$goodsAdapter = goodsAdapter;
        this.$dateItems = dateItems;
        this.$dateAdapter = dateAdapter;
        this.$listener = listener;
    }

    @Override
    public final void onClick(View view) {
        // The counter only feeds the overflow check, because every model gets false whatever its
        // position.
        int i = 0;
        for (Object param : $goodsItems) {
            if ((i++) < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            ((OrderFilterModel) param).setHasSelect(false);
        }
        $goodsAdapter.setNewData($goodsItems);

        i = 0;
        for (Object param : $dateItems) {
            if ((i++) < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            ((OrderFilterModel) param).setHasSelect(false);
        }
        $dateAdapter.setNewData($dateItems);

        // The selections are cleared before the listener runs, so the listener always receives two
        // nulls.
        $popWindow.setGoodsSelect(null);
        $popWindow.setDateSelect(null);

        Function2 it = $listener;
        if (it != null) {
            it.invoke($popWindow.getGoodsSelect(), $popWindow.getDateSelect());
        }
        // The popup is dismissed even when no listener was given.
        $popWindow.dismiss();
    }
}

/*
 * Handles the confirm button. It passes the popup's current goods and date selections to the
 * listener, if there is one, and then dismisses the popup either way.
 */
package app.advert.banner;

import android.view.View;

import kotlin.jvm.functions.Function2;

public final class ConfirmClickListener implements View.OnClickListener {

    public final OrderFilterPopWindow $popWindow;
    public final Function2 $listener;

    public ConfirmClickListener(OrderFilterPopWindow popWindow, Function2 listener) {
        this.$popWindow = popWindow;
        this.$listener = listener;
    }

    @Override
    public final void onClick(View view) {
        Function2 it = $listener;
        if (it != null) {
            it.invoke($popWindow.getGoodsSelect(), $popWindow.getDateSelect());
        }
        $popWindow.dismiss();
    }
}

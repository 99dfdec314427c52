/*
 * Gives the wallet list single-choice selection. A tap clears every item's selected flag, marks
 * the tapped row and then redraws the list.
 */
package app.valnefen.ad;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jr.android.newModel.MoneyData;
import com.jr.android.ui.valnefen.yyyPlus.RedPacketWalletActivity;

public final class RedPacketItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final RedPacketWalletActivity activity;

    public RedPacketItemClickListener(RedPacketWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        for (MoneyData data : activity.getAdapter().getData()) {
            data.setHasSelect(false);
        }
        MoneyData item = activity.getAdapter().getItem(position);
        // A null item, such as for a position outside the data, leaves no row selected after the
        // clear.
        if (item != null) {
            item.setHasSelect(true);
        }
        // The whole list is redrawn because any row's flag may have changed.
        activity.getAdapter().notifyDataSetChanged();
    }
}

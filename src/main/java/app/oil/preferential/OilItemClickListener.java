/*
 * Opens the oil detail screen for a tapped station, passing the item together with fuel-kind and
 * grade labels built from the activity's current selections.
 */
package app.oil.preferential;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jr.android.newModel.OilPreferential;
import com.jr.android.ui.oilPreferential.OilDetailActivity;
import com.jr.android.ui.oilPreferential.OilPreferentialActivity;

public final class OilItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final OilPreferentialActivity activity;

    public OilItemClickListener(OilPreferentialActivity oilPreferentialActivity) {
        this.activity = oilPreferentialActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> baseQuickAdapter, View view, int position) {
        OilPreferential item = this.activity.getOilAdapter().getItem(position);
        if (item != null) {
            // getItem yields null for an out-of-range position, and that case is skipped. A goods
            // selection of 0 picks the gasoline label and any other value the diesel one. The
            // grade gets a "#" suffix, so an oil number of "92" is sent as "92#".
            OilDetailActivity.Companion.action(this.activity, item, this.activity.getOilGoodsSelect() != 0 ? "柴油" : "汽油", this.activity.getOilNum() + "#");
        }
    }
}

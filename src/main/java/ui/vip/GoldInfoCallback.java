/*
 * Fills the gold page when the gold detail request succeeds. It shows the available and frozen
 * amounts as text and toggles a notice about gold that is about to expire.
 */
package ui.vip;

import android.view.View;
import android.widget.TextView;

import app.main.ViewIds;

import com.jr.android.newModel.VipCenter;
import com.jr.android.ui.vip.VipGoldActivity;

import org.alnotia.core.callback.DetailCallback;

public final class GoldInfoCallback extends DetailCallback<VipCenter> {
    public final VipGoldActivity activity;

    public GoldInfoCallback(VipGoldActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void suc(VipCenter value) {
        TextView availableGoldTv = (TextView) activity.findViewById(ViewIds.availableGoldTv);
        // String.valueOf turns each amount into its text form, whatever its numeric type.
        availableGoldTv.setText(String.valueOf(value.getGold_money()));
        TextView frozenTv = (TextView) activity.findViewById(ViewIds.frozenTv);
        frozenTv.setText(String.valueOf(value.getGold_frozen()));
        // gold_cancle is compared with the string 0. Any other value, including null, shows loseTv
        // with the value in full-width brackets, so 12 gives （12金币即将失效）. Exactly 0 hides the view
        // with GONE, so it takes no space.
        if (!"0".equals(value.getGold_cancle())) {
            TextView loseTv = (TextView) activity.findViewById(ViewIds.loseTv);
            loseTv.setVisibility(View.VISIBLE);
            loseTv.setText("（" + value.getGold_cancle() + "金币即将失效）");
        } else {
            TextView loseTv = (TextView) activity.findViewById(ViewIds.loseTv);
            loseTv.setVisibility(View.GONE);
        }
    }
}

/*
 * Loads the income money list into RedPacketWalletActivity's adapter. On each refresh it
 * pre-selects entries before the new list replaces the adapter's data.
 */
package app.valnefen.ad;

import com.jr.android.newModel.MoneyData;
import com.jr.android.newModel.MoneyListModel;
import com.jr.android.ui.valnefen.yyyPlus.RedPacketWalletActivity;

import org.alnotia.utils.text.StringUtils;
import org.alnotia.core.widgets.RecyclerViewX;

public final class RedPacketListCallback extends RecyclerViewX.OnBindListener<MoneyListModel> {
    public final RedPacketWalletActivity activity;

    public RedPacketListCallback(RedPacketWalletActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public String url() {
        return "my_income/money";
    }

    @Override
    public void onRefresh(MoneyListModel model) {
        if (!model.getData().isEmpty()) {
            for (MoneyData data : model.getData()) {
                // Each entry with non-empty left_tips starts selected and the rest are cleared.
                // Several rows can therefore be selected at once until a tap enforces single
                // choice through RedPacketItemClickListener.
                data.setHasSelect(!StringUtils.INSTANCE.isEmpty(data.getLeft_tips()));
            }
        }
        activity.getAdapter().setNewData(model.getData());
    }
}

/*
 * Loads the value-add center details into the activity. onStart and onEnd drive the
 * pull-to-refresh spinner. suc stores the result on the activity and then fills the balance,
 * ratio, value and estimate text views. Each text is set in order inside one try, so a parse
 * failure stops the rest while views already set keep their new text.
 */
package app.signin.increase;

import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jr.android.newModel.ValueAddCenter;
import com.jr.android.ui.signinRedpacket.ValueAddCenterActivity;

import app.main.ViewIds;

import org.alnotia.core.callback.DetailCallback;
import org.alnotia.utils.DensityUtils;
import org.alnotia.utils.text.StringUtils;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.core.widgets.CompatSwipeRefreshLayout;

public final class ValueAddCenterCallback extends DetailCallback<ValueAddCenter> {
    
    public final ValueAddCenterActivity activity;
    
    public ValueAddCenterCallback(ValueAddCenterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onEnd() {
        // Looked up by id on each call; the check throws if the layout lacks the view.
        SwipeRefreshLayout refreshLayout = (CompatSwipeRefreshLayout) activity.findViewById(ViewIds.refreshLayout);
        Intrinsics.checkExpressionValueIsNotNull(refreshLayout, "refreshLayout");
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onStart() {
        SwipeRefreshLayout refreshLayout = (CompatSwipeRefreshLayout) activity.findViewById(ViewIds.refreshLayout);
        Intrinsics.checkExpressionValueIsNotNull(refreshLayout, "refreshLayout");
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void suc(ValueAddCenter value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        // Stored before any parsing, so the activity keeps the result even if the display steps
        // below fail.
        activity.setValueAddCenter(value);
        try {
            // An empty balance is treated as "0" for both display and arithmetic.
            String yuanbao = StringUtils.INSTANCE.isEmpty(value.getUser_yuan_bao()) ? "0" : value.getUser_yuan_bao();
            TextView yuanbaoNumTv = activity.findViewById(ViewIds.yuanbaoNumTv);
            Intrinsics.checkExpressionValueIsNotNull(yuanbaoNumTv, "yuanbaoNumTv");
            yuanbaoNumTv.setText(value.getRatio() + "积分");
            TextView userYuanbaoTv = activity.findViewById(ViewIds.userYuanbaoTv);
            Intrinsics.checkExpressionValueIsNotNull(userYuanbaoTv, "userYuanbaoTv");
            userYuanbaoTv.setText(yuanbao);
            TextView blueTv = activity.findViewById(ViewIds.blueTv);
            Intrinsics.checkExpressionValueIsNotNull(blueTv, "blueTv");
            // Balance times ratio, printed with Java's double formatting: a balance of "10" and a
            // ratio of "0.5" show "¥5.0".
            blueTv.setText("¥" + Double.parseDouble(yuanbao) * Double.parseDouble(value.getRatio()));
            TextView countDiamondTv = activity.findViewById(ViewIds.countDiamondTv);
            Intrinsics.checkExpressionValueIsNotNull(countDiamondTv, "countDiamondTv");
            // Shows the raw gold coin string, unlike the estimate below, which treats empty as
            // "0".
            countDiamondTv.setText(value.getUser_gold_coin());
            String estimate = "0.00";
            // A zero ratio skips the division and leaves the estimate at "0.00". With 100 coins
            // and ratio 0.5 the quotient is 200.0 before numberSplit formats it with 2.
            if (Double.parseDouble(value.getRatio()) != 0d) {
                String goldCoin = StringUtils.INSTANCE.isEmpty(value.getUser_gold_coin()) ? "0" : value.getUser_gold_coin();
                estimate = DensityUtils.INSTANCE.numberSplit(Double.parseDouble(goldCoin)/Double.parseDouble(value.getRatio()), 2);
            }
            TextView estimateCountTv = activity.findViewById(ViewIds.estimateCountTv);
            Intrinsics.checkExpressionValueIsNotNull(estimateCountTv, "estimateCountTv");
            estimateCountTv.setText("预计可兑换蓝宝石：" + estimate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}

/*
 * Fills the operation center dashboard from one response: the user header, the income summary and
 * the regional counts. Each of the three sections is written only when the response contains it,
 * so a missing section leaves its views with their earlier text. Request failures are ignored.
 */
package ui.user.operationcenter;

import android.widget.TextView;

import app.main.ViewIds;

import com.jr.android.newModel.OperationCenterData;
import com.jr.android.newModel.OperationCenterIncome;
import com.jr.android.newModel.OperationCenterRegion;
import com.jr.android.newModel.OperationCenterUser;
import com.jr.android.ui.user.operationCenter.OperationCenterActivity;

import org.alnotia.core.callback.DetailCallback;
import org.alnotia.core.image.ImageLoader2;

import org.alnotia.core.widgets.ImageViewCircle;

public final class OperationCenterDataCallback extends DetailCallback<OperationCenterData> {
    public final OperationCenterActivity activity;

    public OperationCenterDataCallback(OperationCenterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void failed(Throwable e, String msg, boolean tokenExpired, boolean codeError) {
    }

    @Override
    public void suc(OperationCenterData item) {
        OperationCenterUser user = item.getUser();
        if (user != null) {
            // The avatar goes to the circular cover view. Nickname, level name and area name then
            // fill the header text views, and the expiry is shown after a fixed label.
            ImageLoader2.INSTANCE.loadImage(activity, user.getAvatar(), (ImageViewCircle) activity.findViewById(ViewIds.coverIvc));
            ((TextView) activity.findViewById(ViewIds.accountTv)).setText(user.getNickname());
            ((TextView) activity.findViewById(ViewIds.statusTv)).setText(user.getLevel_name());
            ((TextView) activity.findViewById(ViewIds.regionalRankTv)).setText(user.getArea_name());
            ((TextView) activity.findViewById(ViewIds.validTimeTv)).setText("有效期至" + user.getExpire_at());
        }
        // Income figures are set exactly as returned, in the order total, today and this month,
        // with no formatting here.
        OperationCenterIncome income = item.getIncome();
        if (income != null) {
            ((TextView) activity.findViewById(ViewIds.totalPredictTv)).setText(income.getAll());
            ((TextView) activity.findViewById(ViewIds.todayPredictTv)).setText(income.getToday_num());
            ((TextView) activity.findViewById(ViewIds.currentMonthPredictTv)).setText(income.getThis_month());
        }
        // Regional figures follow the same pattern: total, today and the valid order count.
        OperationCenterRegion region = item.getRegion();
        if (region != null) {
            ((TextView) activity.findViewById(ViewIds.totalCountTv)).setText(region.getAll());
            ((TextView) activity.findViewById(ViewIds.todayCountTv)).setText(region.getToday_num());
            ((TextView) activity.findViewById(ViewIds.validOrderTv)).setText(region.getOrder_num());
        }
    }
}

/*
 * Opens the province selector with a title built from the level picked on the activity, and passes
 * that level on as well.
 */
package ui.user.regional;

import android.view.View;

import com.jr.android.ui.user.regional.RegionalPartnerActivity;
import com.jr.android.ui.user.regional.SelectorProvinceActivity;

public final class RegionalSelectClickListener implements View.OnClickListener {
    public final RegionalPartnerActivity activity;

    public RegionalSelectClickListener(RegionalPartnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        StringBuilder builder = new StringBuilder().append("选择");
        int type = activity.type;
        // 0 = county, 1 = city, anything else = province
        String level = "省";
        if (type != 0) {
            if (type == 1) {
                level = "市";
            }
        } else {
            level = "县";
        }
        // For example, type 0 gives 选择县代理 and type 1 gives 选择市代理; type 2 or any other value gives
        // 选择省代理.
        String title = builder.append(level).append("代理").toString();
        SelectorProvinceActivity.Companion.action(activity, title, activity.type);
    }
}

/*
 * Click handler that opens the rules page in the in-app web view, taking the address from the
 * yyy_rule entry of ApiUrls. String.valueOf turns a null entry into the text "null" rather than
 * throwing.
 */
package app.valnefen.ad;

import android.view.View;

import app.api.endpoints.ApiUrls;
import com.jr.android.ui.WebActivity;
import com.jr.android.ui.valnefen.yyyPlus.YYYPlusActivity;

public final class YyyRuleClickListener implements View.OnClickListener {
    public final YYYPlusActivity activity;

    public YyyRuleClickListener(YYYPlusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        WebActivity.Companion.startAction(activity, "活动说明", String.valueOf(ApiUrls.INSTANCE.getYyy_rule()));
    }
}

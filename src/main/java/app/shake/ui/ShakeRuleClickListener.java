/*
 * Click handler that opens the shake rules in the in-app web page. It passes the fixed description
 * title and uses the activity as the launching context.
 */
package app.shake.ui;

import android.view.View;

import com.jr.android.ui.WebActivity;
import com.jr.android.ui.valnefen.yyy.YYYActivity;

public final class ShakeRuleClickListener implements View.OnClickListener {
    public final YYYActivity activity;

    public ShakeRuleClickListener(YYYActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        WebActivity.Companion.startAction(activity, "活动说明", "https://api.app.example/webapp/shakerule");
    }
}

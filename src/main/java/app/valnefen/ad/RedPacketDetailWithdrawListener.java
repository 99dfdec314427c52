/*
 * Click handler that closes the detail screen and routes to withdrawal. Users with no Alipay
 * account on record go to BindAliPayActivity, and all others go to WithdrawActivity.
 */
package app.valnefen.ad;

import android.view.View;

import com.jr.android.App;
import com.jr.android.ui.valnefen.yyyPlus.RedPacketDetailActivity;
import com.jr.android.ui.setting.safety.BindAliPayActivity;
import com.jr.android.ui.tiXian.WithdrawActivity;

import org.alnotia.utils.text.StringUtils;

public final class RedPacketDetailWithdrawListener implements View.OnClickListener {
    
    public final RedPacketDetailActivity activity;
    
    public RedPacketDetailWithdrawListener(RedPacketDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        // finish() only marks the activity to close, so it can still serve as the Context that
        // starts the next screen.
        activity.finish();
        if (StringUtils.INSTANCE.isEmpty(App.Companion.getInstance().userInfo().data.alipay_account)) {
            BindAliPayActivity.Companion.action(activity);
        } else {
            WithdrawActivity.Companion.action(activity, 1);
        }
    }
    
}

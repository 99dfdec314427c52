/*
 * Routes clicks on the gold page of VipGoldActivity by view id. Back closes the page, and the rule
 * view opens a web page titled 规则. Either frozen view opens the frozen gold details. Withdraw goes
 * straight to WithdrawActivity only when the current user has an Alipay account, and otherwise
 * shows the bind-Alipay hint dialog. Ids not listed fall through to default and are ignored.
 */
package ui.vip;

import android.view.View;

import com.jr.android.App;
import com.jr.android.ui.WebActivity;
import com.jr.android.ui.tiXian.WithdrawActivity;
import com.jr.android.ui.vip.GoldFrozenActivity;
import com.jr.android.ui.vip.VipGoldActivity;
import com.jalvonia.www.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import lib.core.dialog.builder.SearchDialogBuilder;
import app.api.endpoints.ApiUrls;
import org.alnotia.utils.text.StringUtils;

public final class GoldClickHandler extends Lambda implements Function1 {
    public final VipGoldActivity activity;

    public GoldClickHandler(VipGoldActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object view) {
        invoke((View) view);
        return Unit.INSTANCE;
    }

    public final void invoke(View view) {
        switch (view.getId()) {
            case R.id.backIv:
                activity.finish();
                break;
            //提现
            case R.id.withdrawTv:
                // The account is read from App's user info on every click, so an account bound
                // elsewhere is seen the next time withdraw is tapped.
                if (StringUtils.INSTANCE.isEmpty(App.Companion.getInstance().userInfo().data.alipay_account)) {
                    // The dialog binder is given this handler, which its click handler uses to
                    // reach the activity for the bind screen.
                    new SearchDialogBuilder(activity, R.layout.dialog_bind_alipay_hint)
                            .show(new InviteDialogBinder(this));
                } else {
                    WithdrawActivity.Companion.action(activity, 1);
                }
                break;
            //规则
            case R.id.ruleTv:
                // The URL from ApiUrls goes through String.valueOf, which always yields a String
                // for the web page.
                WebActivity.Companion.startAction(activity, "规则",
                        String.valueOf(ApiUrls.INSTANCE.getGoldDetailRule()));
                break;
            //冻结金币详情
            case R.id.frozenTv:
            // frozenTv and frozenHintTv share one case, so both open the same screen.
            case R.id.frozenHintTv:
                GoldFrozenActivity.Companion.action(activity);
                break;
            default:
                break;
        }
    }

}

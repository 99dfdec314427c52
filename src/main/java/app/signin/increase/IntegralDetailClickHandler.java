/*
 * Single click callback for the integral detail screen that dispatches on the clicked view's id to
 * back navigation, the frozen detail screen, a rules web page, or withdrawal. Withdrawal first
 * reads the cached user info. When no Alipay account is stored, it sends the user to the binding
 * screen instead; this screen's action handler opens withdrawal when it receives
 * bind_alipay_success. Unknown ids are ignored.
 */
package app.signin.increase;

import android.app.Activity;
import android.view.View;

import com.jr.android.App;
import com.jr.android.ui.WebActivity;
import com.jr.android.ui.setting.safety.BindAliPayActivity;
import com.jr.android.ui.signinRedpacket.FrozenDetailActivity;
import com.jr.android.ui.signinRedpacket.IntegralDetailActivity;
import com.jr.android.ui.tiXian.WithdrawActivity;
import com.jalvonia.www.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.api.endpoints.ApiUrls;
import org.alnotia.utils.text.StringUtils;

public final class IntegralDetailClickHandler extends Lambda implements Function1 {
    public final IntegralDetailActivity activity;

    public IntegralDetailClickHandler(IntegralDetailActivity integralDetailActivity) {
        super(1);
        this.activity = integralDetailActivity;
    }

    @Override
    public Object invoke(Object o) {
        invoke((View) o);
        return Unit.INSTANCE;
    }

    public final void invoke(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        switch (view.getId()) {
            case R.id.backIv:
                this.activity.onBackPressed();
                return;
            case R.id.freezeNumCard:
                FrozenDetailActivity.Companion.action(this.activity);
                return;
            case R.id.playRuleTv:
                // The rule address goes through String.valueOf, so a null URL becomes the text
                // "null" rather than a null argument.
                WebActivity.Companion.startAction(this.activity, "规则",
                        String.valueOf(ApiUrls.INSTANCE.getIntegralRule()));
                return;
            case R.id.withdrawTv:
                // Withdrawal needs a bound Alipay account first.
                if (StringUtils.INSTANCE.isEmpty(App.Companion.getInstance().userInfo().data.alipay_account)) {
                    BindAliPayActivity.Companion.action(this.activity);
                    return;
                } else {
                    // Mode 1 is the same value the action handler uses after a successful binding,
                    // so both routes open the withdraw screen the same way.
                    WithdrawActivity.Companion companion = WithdrawActivity.Companion;
                    Activity activity = this.activity.getActivity();
                    // A screen without a host activity throws a NullPointerException here instead
                    // of navigating.
                    if (activity == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    companion.action(activity, 1);
                    return;
                }
            default:
                return;
        }
    }
}

/*
 * Click callback for the sign-in red packet screen that dispatches on the clicked view id to back
 * navigation or to the integral detail, earning, value-add centre or yuanbao exchange screens. The
 * earn hint and the earn label share one branch. The exchange branch depends on the activity's
 * value-add data, which SigninValueCallback stores when its request succeeds.
 */
package app.signin.increase;

import android.view.View;

import com.jr.android.newModel.ValueAddCenter;
import com.jr.android.ui.valnefen.yyyPlus.EarnActivity;
import com.jr.android.ui.signinRedpacket.ExchangeYuanbaoActivity;
import com.jr.android.ui.signinRedpacket.IntegralDetailActivity;
import com.jr.android.ui.signinRedpacket.SigninRedpacketActivity;
import com.jr.android.ui.signinRedpacket.ValueAddCenterActivity;
import com.jalvonia.www.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SigninRedpacketClickHandler extends Lambda implements Function1 {
    public final SigninRedpacketActivity activity;

    public SigninRedpacketClickHandler(SigninRedpacketActivity signinRedpacketActivity) {
        super(1);
        this.activity = signinRedpacketActivity;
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
            case R.id.detailTv:
                IntegralDetailActivity.Companion.action(this.activity);
                return;
            case R.id.earnHintTv:
            case R.id.earnTv:
                EarnActivity.Companion.action(this.activity);
                return;
            case R.id.increaseValueIv:
                ValueAddCenterActivity.Companion.action(this.activity);
                return;
            case R.id.yyyTv:
                // Until that data arrives the field is null and the click does nothing, so the
                // exchange screen only ever receives a loaded object.
                ValueAddCenter center = this.activity.valueAddCenter;
                if (center != null) {
                    ExchangeYuanbaoActivity.Companion.action(this.activity, center);
                    return;
                }
                return;
            // Any other id is ignored.
            default:
                return;
        }
    }
}

/*
 * Two-argument handler run with a result status and extra data. Regardless of either value, it
 * marks the stored user as a city area manager and saves the user info. It then finishes the
 * activity reached through the payment callback chain and opens the operation center from it.
 */
package ui.user.regional;

import com.jr.android.App;
import com.jr.android.model.UserModel;
import com.jr.android.ui.user.operationCenter.OperationCenterActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AuthResultCallback extends Lambda implements Function2 {
    public final PayResultCallback listener;

    public AuthResultCallback(PayResultCallback listener) {
        super(2);
        this.listener = listener;
    }

    @Override
    public Object invoke(Object resultStatus, Object extData) {
        invoke((String) resultStatus, (String) extData);
        return Unit.INSTANCE;
    }

    public final void invoke(String resultStatus, String extData) {
        UserModel.DataBean data = App.Companion.getInstance().userInfo().data;
        if (data != null) {
            data.is_city_area_manager = "1";
        }
        App.Companion.getInstance().saveUserInfo();
        // Finish is called first, and the same activity is then used as the launch context for the
        // operation center.
        listener.getParent().listener.activity.finish();
        OperationCenterActivity.Companion.action(listener.getParent().listener.activity);
    }
}

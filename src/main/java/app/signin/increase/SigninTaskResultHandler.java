/*
 * Result callback for a sign-in task screen that, on a success result, reports the activity's
 * current sign-in task as complete through the HTTP helper. It passes that call two callbacks: a
 * handler that reloads the screen and the shared no-op handler.
 */
package app.signin.increase;

import android.content.Intent;

import com.jr.android.ui.signinRedpacket.SigninRedpacketActivity;
import com.jr.android.utils.HttpRequestUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SigninTaskResultHandler extends Lambda implements Function2 {
    public final SigninOwner owner;

    @Override
    public Object invoke(Object o, Object o1) {
        invoke(((Number) o).intValue(), (Intent) o1);
        return Unit.INSTANCE;
    }

    public final void invoke(int i, Intent intent) {
        // -1 is Activity.RESULT_OK; any other result code skips the request.
        if (i == -1) {
            HttpRequestUtils utils = HttpRequestUtils.INSTANCE;
            SigninRedpacketActivity activity = this.owner.activity;
            utils.taskComplete(activity, activity.signinTask, new SigninTaskCompleteHandler(this), SigninNoopHandler.INSTANCE);
        }
    }

    public SigninTaskResultHandler(SigninOwner signinOwner) {
        super(2);
        this.owner = signinOwner;
    }
}

/*
 * Zero-argument callback that reports the sign-in red packet activity's current taskId as
 * completed through HttpRequestUtils.taskComplete. TaskCompletedAction handles success and
 * ToastErrorHandler handles errors.
 */
package app.signin.increase;

import com.jr.android.ui.signinRedpacket.SigninRedpacketActivity;
import com.jr.android.utils.HttpRequestUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 任务完成
 */
public final class RedpacketTaskCompleteAction extends Lambda implements Function0 {

    public final SigninRedpacketActivity activity;

    public RedpacketTaskCompleteAction(SigninRedpacketActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        completeTask();
        return Unit.INSTANCE;
    }

    public final void completeTask() {
        // Both callbacks receive this action, through which they reach the activity.
        HttpRequestUtils.INSTANCE.taskComplete(activity, activity.taskId, new TaskCompletedAction(this), new ToastErrorHandler(this));
    }
}

/*
 * Activity-result callback for a task item. Only when the result code is -1 (Activity.RESULT_OK)
 * does it call HttpRequestUtils.taskComplete with the fragment's idStr. On success,
 * RefreshOnSuccess calls start on the fragment; failures go to NoOpStringHandler.
 */
package ui.vip;

import android.content.Intent;

import com.jr.android.BaseActivity;
import com.jr.android.ui.vip.VipCenterFragment;
import com.jr.android.utils.HttpRequestUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TaskResultHandler extends Lambda implements Function2 {
    public final VipTaskItemClickListener host;

    public TaskResultHandler(VipTaskItemClickListener host) {
        super(2);
        this.host = host;
    }

    @Override
    public Object invoke(Object resultCode, Object data) {
        invoke(((Number) resultCode).intValue(), (Intent) data);
        return Unit.INSTANCE;
    }

    public final void invoke(int resultCode, Intent data) {
        // Any other code, such as 0 for a cancelled activity, skips the request entirely.
        if (-1 == resultCode) {
            HttpRequestUtils httpRequestUtils = HttpRequestUtils.INSTANCE;
            BaseActivity baseActivity = this.host.fragment.getBaseActivity();
            String str = this.host.fragment.idStr;
            RefreshOnSuccess refreshOnSuccess = new RefreshOnSuccess(this);
            httpRequestUtils.taskComplete(baseActivity, str, refreshOnSuccess, NoOpStringHandler.INSTANCE);
        }
    }
}

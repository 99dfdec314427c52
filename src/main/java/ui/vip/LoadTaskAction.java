/*
 * A no-argument callback that calls HttpRequestUtils.taskComplete. It passes the fragment's base
 * activity and idStr, with ColonPairHandler and ToastMessageHandler as the two callbacks, each of
 * which keeps this action to reach the fragment.
 */
package ui.vip;

import com.jr.android.ui.vip.VipCenterFragment;
import com.jr.android.utils.HttpRequestUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadTaskAction extends Lambda implements Function0 {
    public final VipCenterFragment fragment;

    public LoadTaskAction(VipCenterFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        loadTask();
        return Unit.INSTANCE;
    }

    public final void loadTask() {
        // idStr and the base activity are read when loadTask runs, not when this action is built,
        // so they must be set by then.
        HttpRequestUtils.INSTANCE.taskComplete(fragment.getBaseActivity(), fragment.idStr,
                new ColonPairHandler(this), new ToastMessageHandler(this));
    }
}

/*
 * A no-argument callback that shows a toast asking the user to retry (请重试) and then closes the
 * fragment's loading dialog.
 */
package ui.vip;

import com.jr.android.ui.vip.VipCenterFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RetryErrorHandler extends Lambda implements Function0 {
    public final VipCenterFragment fragment;

    public RetryErrorHandler(VipCenterFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        handleRetry();
        return Unit.INSTANCE;
    }

    public final void handleRetry() {
        // The toast comes first, and then the dialog is dismissed through the same fragment.
        fragment.toast("请重试");
        fragment.getLoadingDialog().dismiss();
    }
}

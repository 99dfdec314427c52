/*
 * A no-argument callback that closes the loading dialog of VipCenterFragment. The generic invoke
 * delegates to dismissLoading and returns Unit.
 */
package ui.vip;

import com.jr.android.ui.vip.VipCenterFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissLoadingHandler extends Lambda implements Function0 {
    public final VipCenterFragment fragment;

    public DismissLoadingHandler(VipCenterFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        dismissLoading();
        return Unit.INSTANCE;
    }

    public final void dismissLoading() {
        // The dialog is fetched at invoke time, so whichever dialog the fragment holds at that
        // moment is the one dismissed.
        fragment.getLoadingDialog().dismiss();
    }
}

/*
 * Single-argument click lambda on a PriviegeFragment view. It shows the update dialog with the
 * current join_count from the cached user info, the same action the item click listeners perform.
 */
package app.privilege.dialogs;

import android.view.View;

import com.jr.android.App;
import com.jr.android.ui.privilege.PriviegeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class JoinCountViewHandler extends Lambda implements Function1 {
    public final PriviegeFragment fragment;

    public JoinCountViewHandler(PriviegeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    /**
     * Generic entry point; the argument must be a View or the cast throws.
     */
    @Override
    public Object invoke(Object t) {
        invoke((View) t);
        return Unit.INSTANCE;
    }

    public final void invoke(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // join_count is read on each click; a value of 3 is passed as "3".
        fragment.showUpdateDialog(String.valueOf(App.Companion.getInstance().userInfo().data.pay_info.join_count));

    }
}

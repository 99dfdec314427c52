/*
 * Kotlin callback run when saving succeeds. Given the resulting list of strings, it dismisses
 * CircleItemFragment2's loading dialog and shows a fixed toast; the list itself is only
 * null-checked.
 */
package app.circle;

import com.jr.android.ui.circle.CircleItemFragment2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CircleSaveResultAction extends Lambda implements Function1 {
    public final CircleItemFragment2 fragment;

    public CircleSaveResultAction(CircleItemFragment2 fragment1) {
        super(1);
        fragment = fragment1;
    }

    @Override
    public Object invoke(Object list) {
        invoke((List) list);
        return Unit.INSTANCE;
    }

    public final void invoke(List<String> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        fragment.getLoadingDialog().dismiss();
        fragment.toast("保存成功");
    }
}

/*
 * Two-argument Kotlin lambda run when saving fails. It receives an index and the error, and its
 * only action is to dismiss CircleItemFragment2's loading dialog. The generic invoke unboxes the
 * index from a Number and returns Unit.
 */
package app.circle;

import com.jr.android.ui.circle.CircleItemFragment2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CircleSaveErrorAction extends Lambda implements Function2 {
    public final CircleItemFragment2 fragment;

    public CircleSaveErrorAction(CircleItemFragment2 fragment1) {
        super(2);
        fragment = fragment1;
    }

    @Override
    public Object invoke(Object integer, Object throwable) {
        invoke(((Number) integer).intValue(), (Throwable) throwable);
        return Unit.INSTANCE;
    }

    public final void invoke(int index, Throwable throwable) {
        fragment.getLoadingDialog().dismiss();
    }
}

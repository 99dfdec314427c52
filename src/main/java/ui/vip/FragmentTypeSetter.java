/*
 * Shared, stateless callback that gives a fragment a new Bundle whose "type" is the zero-based
 * index plus one. For example, index 0 yields type 1 and index 2 yields type 3.
 */
package ui.vip;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentTypeSetter extends Lambda implements Function2 {
    public static final FragmentTypeSetter INSTANCE = new FragmentTypeSetter();

    public FragmentTypeSetter() {
        super(2);
    }

    @Override
    public Object invoke(Object i, Object fragment) {
        invoke(((Number) i).intValue(), (Fragment) fragment);
        return Unit.INSTANCE;
    }

    public final void invoke(int i, Fragment fragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        Bundle args = new Bundle();
        args.putInt("type", i + 1);
        // This replaces any arguments the fragment already had. It must run before the fragment's
        // state is saved, or setArguments throws.
        fragment.setArguments(args);
    }
}

/*
 * A Kotlin one-argument function written in Java: super(1) sets the arity, and the tapped view is
 * ignored. The calculator opens with the fragment's user info only when the fragment has a
 * context.
 */
package app.privilege.dialogs;

import android.content.Context;
import android.view.View;

import com.jr.android.ui.privilege.PriviegeCenterFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The savings figure opens the savings calculator with the loaded user summary.
 */
public final class SaveMoneyClickListener extends Lambda implements Function1 {
    public final PriviegeCenterFragment fragment;

    public SaveMoneyClickListener(PriviegeCenterFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object view) {
        Context context = fragment.getContext();
        if (context != null) {
            fragment.showCalculator(context, fragment.getUserInfo());
        }
        // Kotlin callers of a Unit function expect Unit.INSTANCE, not null.
        return Unit.INSTANCE;
    }
}

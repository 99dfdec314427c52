/*
 * Kotlin one-argument function for the super-back screen that, given a View, makes the activity
 * run its back action. The view itself is not inspected. The Object overload casts to View and
 * returns Unit.
 */
package app.ui.superback;

import android.view.View;

import com.jr.android.ui.index.superBack.SuperBackActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SuperBackClickHandler extends Lambda implements Function1 {
    public final SuperBackActivity activity;

    public SuperBackClickHandler(SuperBackActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object view) {
        invoke((View) view);
        return Unit.INSTANCE;
    }

    public final void invoke(View view) {
        activity.onBackPressed();
    }
}

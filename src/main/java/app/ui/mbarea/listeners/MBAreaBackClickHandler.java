/*
 * Kotlin one-argument function for the area screen that, given a View, makes the held activity run
 * its back action. The Object overload casts the argument to View and returns Unit, as Kotlin
 * callers expect.
 */
package app.ui.mbarea.listeners;

import android.view.View;

import com.jr.android.ui.index.motherBody.MBAreaActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MBAreaBackClickHandler extends Lambda implements Function1 {
    public final MBAreaActivity activity;

    public MBAreaBackClickHandler(MBAreaActivity activity) {
        // Arity 1 tells the Kotlin runtime that this function takes one parameter.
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

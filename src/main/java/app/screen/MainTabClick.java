/*
 * Switches the main activity to the tab whose number is stored as the clicked view's tag.
 */
package app.screen;

import android.view.View;

import com.jr.android.ui.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainTabClick extends Lambda implements Function1 {
    public final MainActivity activity;

    public MainTabClick(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object view) {
        invoke((View) view);
        return Unit.INSTANCE;
    }

    public final void invoke(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // mask 2: the second parameter takes its default value
        this.activity.switchFragment(Integer.parseInt(view.getTag().toString()), "");
    }
}

/*
 * A stateless checked-change listener. It has no instance fields, so the single shared INSTANCE
 * can be attached to any number of compound buttons at once.
 */
package app.setting.address;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public static final CheckChangeListener INSTANCE = new CheckChangeListener();

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Intrinsics.checkExpressionValueIsNotNull(compoundButton, "compoundButton");
        if (!compoundButton.isPressed()) {
        }
    }
}

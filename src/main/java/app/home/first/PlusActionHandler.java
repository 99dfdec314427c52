/*
 * Kotlin two-argument callback that scrolls the fragment back to the top, whatever string and
 * intent it receives.
 */
package app.home.first;

import android.content.Intent;

import com.jr.android.ui.index.first.FirstPlusFragment;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PlusActionHandler extends Lambda implements Function2 {
    public final FirstPlusFragment fragment;

    public PlusActionHandler(FirstPlusFragment firstPlusFragment) {
        super(2);
        this.fragment = firstPlusFragment;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // Other argument types throw ClassCastException; the boolean result is autoboxed to
        // Boolean.FALSE.
        return invoke((String) o, (Intent) o1);
    }

    /**
     * Both arguments are ignored and the result is always false.
     */
    public final boolean invoke(String str, Intent intent) {
        this.fragment.scrollTop();
        return false;
    }
}

/*
 * Kotlin two-argument function that scrolls the home fragment back to the top whenever it receives
 * an action string and an intent.
 */
package app.home.first;

import android.content.Intent;

import com.jr.android.ui.index.first.FirstFragment;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 收到动作时重置首页的滚动
 */

public final class FirstFragmentActionHandler extends Lambda implements Function2 {
    public final FirstFragment fragment;

    public FirstFragmentActionHandler(FirstFragment fragment) {
        // Arity 2 tells the Kotlin Lambda base how many arguments invoke takes.
        super(2);
        this.fragment = fragment;
    }

    @Override public Object invoke(Object first, Object second) {
        return invoke((String) first, (Intent) second);
    }

    public final boolean invoke(String action, Intent intent) {
        Intrinsics.checkParameterIsNotNull(action, "action");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        fragment.scrollTop();
        // Always returns false; the action and intent are only null-checked and never read.
        return false;
    }

}

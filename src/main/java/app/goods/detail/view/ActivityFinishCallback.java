/*
 * Two-argument callback that ignores its action string and intent beyond null checks, finishes the
 * goods detail activity it was built with, and answers false.
 */
package app.goods.detail.view;

import android.content.Intent;

import com.jr.android.ui.goods.GoodsDetailsActivity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityFinishCallback extends Lambda implements Function2 {
    public final GoodsDetailsActivity activity;

    public ActivityFinishCallback(GoodsDetailsActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        // Casts the untyped arguments, so a caller passing anything but a String and an Intent
        // gets a ClassCastException before the activity is finished.
        return invoke((String) o, (Intent) o2);
    }
    public final boolean invoke(String s, Intent intent) {
        Intrinsics.checkParameterIsNotNull(s, "action");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        activity.finish();
        return false;
    }
}

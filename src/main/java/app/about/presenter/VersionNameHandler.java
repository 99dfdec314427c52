/*
 * Fills the about screen's version label when called as a two-argument Kotlin function with a
 * version name and code. Only the name appears on screen, with a test-build marker added when the
 * app reports debug mode.
 */
package app.about.presenter;

import android.widget.TextView;

import app.main.ViewIds;

import com.jr.android.ui.about.AboutActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.jr.android.App;

public final class VersionNameHandler extends Lambda implements Function2 {
    public final AboutActivity activity;

    public VersionNameHandler(AboutActivity activity1) {
        super(2);
        activity = activity1;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        this.invoke((String) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * For the name "1.2.0" the label reads "V1.2.0", with the marker appended in debug builds; a
     * char followed by a String concatenates to a String rather than a number.
     */
    public final void invoke(String versionName, int versionCode) {
        Intrinsics.checkParameterIsNotNull(versionName, "versionName");
        TextView versionCodeTv = (TextView) activity.findViewById(ViewIds.versionCodeTv);

        Intrinsics.checkExpressionValueIsNotNull(versionCodeTv, "versionCodeTv");
        // 显示版本名称
        versionCodeTv.setText('V' + versionName + (App.Companion.isDebug() ? "测试版" : ""));
    }
}

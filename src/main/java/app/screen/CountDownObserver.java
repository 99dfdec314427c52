/*
 * Receives countdown callbacks for the splash ad: each tick rewrites the countdown label, and the
 * final acceptance enables the label and may leave the launcher.
 */
package app.screen;

import android.widget.TextView;

import app.main.ViewIds;
import app.core.callback.CountdownCallback;

import kotlin.jvm.internal.Intrinsics;

public final class CountDownObserver implements CountdownCallback {
    public final AdBitmapLoader loader;

    public CountDownObserver(AdBitmapLoader loader) {
        this.loader = loader;
    }

    public void onAccept(long aLong) {
        TextView countDownTv = this.loader.activity.findViewById(ViewIds.countDownTv);
        Intrinsics.checkExpressionValueIsNotNull(countDownTv, "countDownTv");
        countDownTv.setEnabled(true);
        // go runs only when getCanJump returns false; otherwise the activity is left on screen.
        if (!this.loader.activity.getCanJump()) {
            this.loader.activity.go();
        }
    }

    @Override
    public void onAccept(Object value) {
        onAccept(((Number) value).longValue());
    }

    public void onNext(long aLong) {
        TextView countDownTv = this.loader.activity.findViewById(ViewIds.countDownTv);
        Intrinsics.checkExpressionValueIsNotNull(countDownTv, "countDownTv");
        // Whole seconds are shown only while at least one remains; for example, 3500 gives "3秒跳过"
        // and 800 gives just "跳过".
        StringBuilder append = new StringBuilder().append(aLong / 1000 == 0 ? "" : (aLong / 1000) + "秒");
        countDownTv.setText(append.append("跳过").toString());
    }

    @Override
    public void onNext(Object value) {
        onNext(((Number) value).longValue());
    }
}

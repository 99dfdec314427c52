/*
 * Drives the resend-code label on the verification-code screen during a countdown. Each tick makes
 * the label unclickable and shows the remaining whole seconds. The final accept call makes it
 * clickable again and shows a request-again prompt. The Object overloads unbox a Number and hand
 * it to the long versions.
 */
package app.login.ui;

import android.widget.TextView;

import app.main.ViewIds;

import com.jr.android.ui.login.mobile.CheckMsgActivity;

import kotlin.jvm.internal.Intrinsics;

import app.core.callback.CountdownCallback;

public final class CheckMsgCountdownCallback implements CountdownCallback {

    public final CheckMsgActivity activity;

    public CheckMsgCountdownCallback(CheckMsgActivity activity) {
        this.activity = activity;
    }

    public void onNext(long millis) {
        TextView textView = (TextView) activity.findViewById(ViewIds.msgCodeTv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "msgCodeTv");
        textView.setClickable(false);
        TextView textView2 = (TextView) activity.findViewById(ViewIds.msgCodeTv);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "msgCodeTv");
        // Integer division truncates, so 59999 ms shows as 59.
        textView2.setText(String.valueOf(millis / 1000)+" s可重新获取验证码");
    }

    @Override
    public void onNext(Object o) {
        // An argument that is not a Number fails here with ClassCastException.
        onNext(((Number) o).longValue());
    }

    public void onAccept(long millis) {
        TextView textView = (TextView) activity.findViewById(ViewIds.msgCodeTv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "msgCodeTv");
        // The millis value is not used here; only the fact that the countdown ended matters.
        textView.setClickable(true);
        TextView textView2 = (TextView) activity.findViewById(ViewIds.msgCodeTv);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "msgCodeTv");
        textView2.setText("重新获取验证码");
    }

    @Override
    public void onAccept(Object o) {
        onAccept(((Number) o).longValue());
    }

}

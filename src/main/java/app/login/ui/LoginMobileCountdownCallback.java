/*
 * Countdown callback for the mobile login screen's get-code label. Each tick changes only the
 * label text to a retry prompt with the remaining seconds. On completion it clears the screen's
 * send flag and restores the label to enabled, clickable, colored #F50E34 and showing the get-code
 * text.
 */
package app.login.ui;

import android.graphics.Color;
import android.widget.TextView;

import app.main.ViewIds;

import com.jr.android.ui.login.mobile.LoginMobileActivity2;

import kotlin.jvm.internal.Intrinsics;

import app.core.callback.CountdownCallback;

public final class LoginMobileCountdownCallback implements CountdownCallback {

    public final LoginMobileActivity2 activity;

    public LoginMobileCountdownCallback(LoginMobileActivity2 activity) {
        this.activity = activity;
    }

    public void onNext(long millis) {
        TextView textView = (TextView) activity.findViewById(ViewIds.msgCodeTv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "msgCodeTv");
        // Integer division truncates, so 30500 ms shows as 30 s.
        textView.setText("重试" + (millis / 1000) + " s");
    }

    @Override
    public void onNext(Object o) {
        // A non-Number argument fails here with ClassCastException.
        onNext(((Number) o).longValue());
    }

    public void onAccept(long millis) {
        // Clearing the send flag lets MsgCodeInputWatcher control the label again on the next
        // edit.
        activity.setSend(false);
        TextView textView = (TextView) activity.findViewById(ViewIds.msgCodeTv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "msgCodeTv");
        textView.setEnabled(true);
        TextView textView2 = (TextView) activity.findViewById(ViewIds.msgCodeTv);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "msgCodeTv");
        textView2.setClickable(true);
        ((TextView) activity.findViewById(ViewIds.msgCodeTv)).setTextColor(Color.parseColor("#F50E34"));
        TextView textView3 = (TextView) activity.findViewById(ViewIds.msgCodeTv);
        Intrinsics.checkExpressionValueIsNotNull(textView3, "msgCodeTv");
        textView3.setText("获取验证码");
    }

    @Override
    public void onAccept(Object o) {
        onAccept(((Number) o).longValue());
    }

}

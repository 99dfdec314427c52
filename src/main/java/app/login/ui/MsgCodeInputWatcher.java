/*
 * Text watcher that, after each edit, updates the get-code label and the login button based on
 * whether the text is empty. While no code send is in progress, an empty field makes the label
 * unclickable, disabled and colored #999999. A non-empty field makes it clickable, enabled and
 * colored #F50E34. Only afterTextChanged does any work.
 */
package app.login.ui;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.TextView;

import app.main.ViewIds;

import com.jr.android.ui.login.mobile.LoginMobileActivity2;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.utils.text.StringUtils;

public final class MsgCodeInputWatcher implements TextWatcher {

    public final LoginMobileActivity2 activity;

    public MsgCodeInputWatcher(LoginMobileActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // While a send is in progress, the countdown controls the label, so it is left unchanged;
        // LoginMobileCountdownCallback clears the flag when the countdown ends.
        if (!activity.isSend()) {
            if (StringUtils.INSTANCE.isEmpty(String.valueOf(s))) {
                TextView textView = (TextView) activity.findViewById(ViewIds.msgCodeTv);
                Intrinsics.checkExpressionValueIsNotNull(textView, "msgCodeTv");
                textView.setClickable(false);
                TextView textView2 = (TextView) activity.findViewById(ViewIds.msgCodeTv);
                Intrinsics.checkExpressionValueIsNotNull(textView2, "msgCodeTv");
                textView2.setEnabled(false);
                ((TextView) activity.findViewById(ViewIds.msgCodeTv)).setTextColor(Color.parseColor("#999999"));
            } else {
                TextView textView3 = (TextView) activity.findViewById(ViewIds.msgCodeTv);
                Intrinsics.checkExpressionValueIsNotNull(textView3, "msgCodeTv");
                textView3.setClickable(true);
                TextView textView4 = (TextView) activity.findViewById(ViewIds.msgCodeTv);
                Intrinsics.checkExpressionValueIsNotNull(textView4, "msgCodeTv");
                textView4.setEnabled(true);
                ((TextView) activity.findViewById(ViewIds.msgCodeTv)).setTextColor(Color.parseColor("#F50E34"));
            }
        }
        // This runs on every edit, even during a send: the login button is enabled exactly when
        // the text is not empty.
        Button button = (Button) activity.findViewById(ViewIds.actionContainer);
        Intrinsics.checkExpressionValueIsNotNull(button, "actionContainer");
        button.setEnabled(!StringUtils.INSTANCE.isEmpty(String.valueOf(s)));
    }

}

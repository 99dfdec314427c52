/*
 * Keeps the character counter under the invite-code input in step with the text, shown as the
 * current length over a fixed 6. Only afterTextChanged does any work; the other two callbacks are
 * empty.
 */
package app.ui.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.jr.android.ui.user.MakeInviteCodeTwoActivity;

import app.main.ViewIds;
import kotlin.jvm.internal.Intrinsics;
import org.alnotia.utils.text.StringUtils;

public final class InviteCodeTextWatcher implements TextWatcher {
    public final MakeInviteCodeTwoActivity activity;

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public InviteCodeTextWatcher(MakeInviteCodeTwoActivity makeInviteCodeTwoActivity) {
        this.activity = makeInviteCodeTwoActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Empty text is written directly as "0/6".
        if (StringUtils.INSTANCE.isEmpty(String.valueOf(editable))) {
            TextView textView = (TextView) this.activity.findViewById(ViewIds.numTv);
            Intrinsics.checkExpressionValueIsNotNull(textView, "numTv");
            textView.setText("0/6");
            return;
        }
        TextView textView2 = (TextView) this.activity.findViewById(ViewIds.numTv);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "numTv");
        // Typing "abc" shows "3/6". The 6 is fixed text and nothing here limits the length, so
        // eight characters would show "8/6".
        textView2.setText(String.valueOf(editable).length() + "/6");
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }
}

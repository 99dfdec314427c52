/*
 * Submits the custom invite code typed on the second invite-code screen. An empty field only shows
 * a prompt toast. Otherwise the text is sent as the exclusive_code parameter to the exclusive-code
 * endpoint, with the request bound to the activity and the reply handled by
 * ExclusiveCodeSubmitCallback.
 */
package app.ui.user;

import android.view.View;
import android.widget.EditText;

import com.jr.android.ui.user.MakeInviteCodeTwoActivity;

import app.main.ViewIds;
import kotlin.jvm.internal.Intrinsics;
import org.alnotia.http.HttpRequest;
import org.alnotia.utils.text.StringUtils;

public final class ExclusiveCodeSubmitClickListener implements View.OnClickListener {
    public final MakeInviteCodeTwoActivity activity;

    public ExclusiveCodeSubmitClickListener(MakeInviteCodeTwoActivity makeInviteCodeTwoActivity) {
        this.activity = makeInviteCodeTwoActivity;
    }

    @Override
    public final void onClick(View view) {
        StringUtils stringUtils = StringUtils.INSTANCE;
        EditText editText = (EditText) this.activity.findViewById(ViewIds.codeEt);
        Intrinsics.checkExpressionValueIsNotNull(editText, "codeEt");
        // The field is read twice, here and when the parameter is added; both reads happen within
        // one click, so they see the same text.
        if (stringUtils.isEmpty(editText.getText().toString())) {
            this.activity.toast("输入邀请码");
            return;
        }
        HttpRequest.RequestBuilder params = new HttpRequest.RequestBuilder("self_center/exclusive_code").binder(this.activity);
        EditText editText2 = (EditText) this.activity.findViewById(ViewIds.codeEt);
        Intrinsics.checkExpressionValueIsNotNull(editText2, "codeEt");
        params.addParams("exclusive_code", editText2.getText().toString()).enqueue(new ExclusiveCodeSubmitCallback(this));
    }
}

/*
 * Handles the server's reply to an exclusive invite-code submission. The code text is captured
 * when the callback is built, so later edits to the field do not change what is saved. A null
 * reply, or one whose code is not 1, shows the server message as a toast. Success shows a toast,
 * writes the code into the app's user record and saves that record.
 */
package app.ui.user;

import android.widget.EditText;

import com.jr.android.App;
import com.jr.android.model.UserModel;
import com.jr.android.newModel.PayResultModel;

import org.alnotia.core.base.activities.ThemeActivity;

import app.main.ViewIds;
import kotlin.jvm.internal.Intrinsics;
import org.alnotia.http.callback.HttpCallback;

public final class ExclusiveCodeSubmitCallback extends HttpCallback<PayResultModel> {
    public final ExclusiveCodeSubmitClickListener clickListener;
    private final String submittedCode;

    public ExclusiveCodeSubmitCallback(ExclusiveCodeSubmitClickListener exclusiveCodeSubmitClickListener) {
        this.clickListener = exclusiveCodeSubmitClickListener;
        EditText codeEditText = (EditText) exclusiveCodeSubmitClickListener.activity.findViewById(ViewIds.codeEt);
        Intrinsics.checkExpressionValueIsNotNull(codeEditText, "codeEt");
        // The callback is built in the same click that read this field for the request parameter,
        // so the saved text matches what was sent.
        this.submittedCode = codeEditText.getText().toString();
    }

    @Override
    public void onFailure(Throwable e, boolean isNetworkError) {
        // A network or transport failure does nothing here beyond the null check.
        Intrinsics.checkParameterIsNotNull(e, "e");
    }

    @Override
    public void onResponse(PayResultModel payResultModel) {
        if (payResultModel == null || payResultModel.getCode() != 1) {
            ExclusiveCodeSubmitClickListener exclusiveCodeSubmitClickListener = this.clickListener;
            ThemeActivity themeActivity = exclusiveCodeSubmitClickListener.activity;
            String msg = "";
            // A null reply leaves msg empty, and a reply with a null message also falls back to an
            // empty string, so toast never receives null.
            if (payResultModel != null && (msg = payResultModel.getMsg()) == null) {
                msg = "";
            }
            themeActivity.toast(msg);
            return;
        }
        this.clickListener.activity.toast("定制成功");
        UserModel.DataBean dataBean = App.Companion.getInstance().userInfo().data;
        // The local user record takes codeEt's text as it was when the request was submitted, then
        // is persisted.
        dataBean.invite_code = this.submittedCode;
        App.Companion.getInstance().saveUserInfo();
    }
}

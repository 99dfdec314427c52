package app.ui.user;

import android.widget.EditText;

import com.jr.android.App;
import com.jr.android.model.UserModel;
import com.jr.android.newModel.PayResultModel;

import org.alnotia.core.base.activities.ThemeActivity;

import app.main.ViewIds;
import kotlin.jvm.internal.Intrinsics;
import org.alnotia.http.callback.HttpCallback;

/**
 * Handles the result of submitting a custom invite code.
 */
public final class ExclusiveCodeSubmitCallback extends HttpCallback<PayResultModel> {
    public final ExclusiveCodeSubmitClickListener clickListener;

    public ExclusiveCodeSubmitCallback(ExclusiveCodeSubmitClickListener exclusiveCodeSubmitClickListener) {
        this.clickListener = exclusiveCodeSubmitClickListener;
    }

    @Override
    public void onFailure(Throwable e, boolean isNetworkError) {
        // Network and other failures show nothing.
        Intrinsics.checkParameterIsNotNull(e, "e");
    }

    @Override
    public void onResponse(PayResultModel payResultModel) {
        // A null response or any code other than 1 is a failure. The server message is toasted, or
        // an empty string if there is none.
        if (payResultModel == null || payResultModel.getCode() != 1) {
            ExclusiveCodeSubmitClickListener exclusiveCodeSubmitClickListener = this.clickListener;
            ThemeActivity themeActivity = exclusiveCodeSubmitClickListener.activity;
            String msg = "";
            if (payResultModel != null && (msg = payResultModel.getMsg()) == null) {
                msg = "";
            }
            themeActivity.toast(msg);
            return;
        }
        this.clickListener.activity.toast("定制成功");
        UserModel.DataBean dataBean = App.Companion.getInstance().userInfo().data;
        EditText editText = (EditText) this.clickListener.activity.findViewById(ViewIds.codeEt);
        Intrinsics.checkExpressionValueIsNotNull(editText, "codeEt");
        // The local user record takes codeEt's text as it is when the response arrives, then is
        // persisted.
        dataBean.invite_code = editText.getText().toString();
        App.Companion.getInstance().saveUserInfo();
    }
}

/*
 * Handles the reply to a feedback submission from AdviceActivity. A code equal to BaseActivity's
 * success code shows a thanks toast and finishes the activity. Any other code shows the server's
 * msg as a toast, and a null response shows a failure toast.
 */
package c.m.a.c.advice;

import com.jr.android.BaseActivity;
import com.jr.android.ui.advice.AdviceActivity;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.core.model.ApiResponse;
import org.alnotia.http.callback.HttpCallback;

public final class AdviceSubmitCallback extends HttpCallback<ApiResponse> {
    public final AdviceActivity activity;

    public AdviceSubmitCallback(AdviceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable e, boolean isNetwork) {
        Intrinsics.checkParameterIsNotNull(e, "e");
    }

    @Override
    public void onResponse(ApiResponse value) {
        if (value != null) {
            if (value.code == BaseActivity.Companion.getSUC()) {
                activity.toast("提交成功，感谢您的反馈");
                activity.finish();
            } else {
                activity.toast(value.msg);
            }
        } else {
            activity.toast("提交失败");
        }
    }
}

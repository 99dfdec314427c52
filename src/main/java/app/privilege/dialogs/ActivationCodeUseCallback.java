/*
 * Reply handler for the code submitted by ActivationCodeClickHandler. On the success code it
 * finishes the activation-code activity and opens ActivationSuccessActivity from it. Any other
 * code shows the server message as a toast. onStart and onEnd are overridden with empty bodies.
 */
package app.privilege.dialogs;

import com.jr.android.BaseActivity;
import com.jr.android.ui.privilege.ActivationSuccessActivity;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.http.callback.HttpCallback;
import org.alnotia.core.model.ApiResponse;

/**
 * 激活码使用成功
 */
public final class ActivationCodeUseCallback extends HttpCallback<ApiResponse> {
    public final ActivationCodeClickHandler owner;

    public ActivationCodeUseCallback(ActivationCodeClickHandler owner) {
        this.owner = owner;
    }

    @Override public final void onStart() {
        // 开始
    }

    @Override public final void onEnd() {
        // 结束
    }

    @Override public void onFailure(Throwable e, boolean netWork) {
        Intrinsics.checkParameterIsNotNull(e, "e");
    }

    @Override public void onResponse(ApiResponse value) {
        if (value != null) {
            // finish() is called before action(), and that same activity is passed as the starting
            // context.
            if (value.code == BaseActivity.Companion.getSUC()) {
                // 结束当前页面
                owner.activity.finish();
                // 跳转到下个页面
                ActivationSuccessActivity.Companion.action(owner.activity);
            } else {
                owner.activity.toast(value.msg);
            }
        }
    }

}

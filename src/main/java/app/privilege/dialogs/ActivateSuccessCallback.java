/*
 * Reply handler for ActivateDialogClickHandler's request. On the success code it dismisses the
 * dialog and shows a toast. It then sends an Intent with "index" 3 through EventBusManager under
 * the "homeIndex" tag. On any other code it shows the server's message, and a null response is
 * ignored.
 */
package app.privilege.dialogs;

import android.content.Intent;

import com.jr.android.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import app.feedback.EventBusManager;
import org.alnotia.http.callback.HttpCallback;
import org.alnotia.core.model.ApiResponse;

/**
 * 激活回调
 */
public final class ActivateSuccessCallback extends HttpCallback<ApiResponse> {
    /**
     * Gives access to the dialog and, through its owner, to the fragment used for toasts.
     */
    public final ActivateDialogClickHandler owner;

    public ActivateSuccessCallback(ActivateDialogClickHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(final ApiResponse value) {
        if (value != null) {
            // SUC comes from BaseActivity's companion, so this check uses the same success code as
            // the other reply handlers here.
            if (value.code == BaseActivity.Companion.getSUC()) {
                // 关闭弹窗
                owner.dialog.dismiss();
                // 提示
                owner.owner.fragment.toast("激活成功");
                // 通知首页切换页签
                EventBusManager.INSTANCE.send(new Intent().putExtra("index", 3), "homeIndex");
            } else {
                owner.owner.fragment.toast( value.msg);
            }
        }
    }

    @Override public void onFailure(Throwable e, boolean netWork) {
        Intrinsics.checkParameterIsNotNull(e, "e");
    }
}

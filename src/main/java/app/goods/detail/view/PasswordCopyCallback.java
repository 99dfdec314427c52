/*
 * HTTP callback for generating a copyable password text: onStart shows a progress dialog, a code-1
 * response copies the simple password to the clipboard, another code toasts the server's message,
 * and a null response or failure toasts a fixed failure message.
 */
package app.goods.detail.view;

import com.jr.android.newModel.TaoWordsModel;
import com.jr.android.ui.goods.GoodsDetailsActivity;
import com.jr.android.utils.Utils;

import org.alnotia.http.callback.HttpCallback;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.core.base.activities.ThemeActivity;

public final class PasswordCopyCallback extends HttpCallback<TaoWordsModel> {
    public final GoodsDetailsActivity activity;

    public final String text;

    public PasswordCopyCallback(GoodsDetailsActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onEnd() {
        // The dialog is also hidden at the start of onResponse, so hiding it again here keeps it
        // closed on paths where no response arrives.
        activity.hideDialog();
        super.onEnd();
    }

    @Override
    public void onFailure(Throwable e, boolean isCache) {
        // Failures get the same fixed failure toast as a null response.
        Intrinsics.checkParameterIsNotNull(e, "e");
        activity.toast("淘口令生成失败");
    }

    @Override
    public void onResponse(TaoWordsModel baseModel) {
        // Hidden before the clipboard copy or toast so the result is not shown beneath the
        // progress dialog.
        activity.hideDialog();
        if (baseModel != null) {
            if (baseModel.code == 1) {
                Utils.INSTANCE
                        .CopyTxtToClipboard(activity.getActivity(),
                                baseModel.data.password_simple);
            } else {
                ThemeActivity themeActivity = activity;
                String msg = baseModel.msg;
                // A non-1 response must carry a message; a null msg makes this check throw instead
                // of toasting.
                Intrinsics.checkExpressionValueIsNotNull(msg, "value.msg");
                themeActivity.toast(msg);
            }
        } else {
            activity.toast("淘口令生成失败");
        }
    }

    @Override
    public void onStart() {
        activity.showDialog("生成中");
        super.onStart();
    }


}

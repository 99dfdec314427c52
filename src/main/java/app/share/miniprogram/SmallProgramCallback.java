/*
 * Request callback for the mini-program share screen that only reports errors: a non-null response
 * whose code differs from the success code shows a retry toast. A null response, a failed request
 * and a successful response all produce nothing here.
 */
package app.share.miniprogram;

import org.alnotia.http.callback.HttpCallback;

import com.jr.android.BaseActivity;
import com.jr.android.newModel.SmallProgramModel;
import com.jr.android.ui.share.smallProgram.MiniProgramShareActivity;

public final class SmallProgramCallback extends HttpCallback<SmallProgramModel> {
    public final MiniProgramShareActivity activity;

    public SmallProgramCallback(MiniProgramShareActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable e, boolean isNetWorkNull) {
    }

    @Override
    public void onResponse(SmallProgramModel m) {
        if (m != null && m.getCode() != BaseActivity.Companion.getSUC()) {
            activity.toast("请重试");
        }
    }
}

/*
 * Click handler for ActivationCodeActivity. The back view calls onBackPressed. The activation view
 * reads the code from the codeEtc field and rejects an empty one with a toast. Otherwise it posts
 * the code as "kami" to "cjkm/used_user", with the request bound to the activity.
 * ActivationCodeUseCallback receives the reply and reaches the activity through this handler's
 * field.
 */
package app.privilege.dialogs;

import android.view.View;

import com.jr.android.ui.privilege.ActivationCodeActivity;
import com.jalvonia.www.R;

import org.alnotia.core.widgets.EditTextClear;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.main.ViewIds;
import org.alnotia.http.HttpRequest;
import org.alnotia.utils.text.StringUtils;

/**
 * 点击
 */
public final class ActivationCodeClickHandler extends Lambda implements Function1 {

    /**
     * Host activity, used for the view lookup, toasts and request binding; the reply callback also
     * finishes it through this field.
     */
    public final ActivationCodeActivity activity;

    public ActivationCodeClickHandler(ActivationCodeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override public Object invoke(Object view) {
        invoke((View) view);
        return Unit.INSTANCE;
    }

    public final void invoke(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        switch (view.getId()) {
            case R.id.backIv:
                // 返回
                activity.onBackPressed();
                break;
            case R.id.activationTv:
                // 激活
                // 获取到激活码
                final EditTextClear codeEtc = activity.findViewById(ViewIds.codeEtc);
                Intrinsics.checkExpressionValueIsNotNull(codeEtc, "codeEtc");
                final String code = String.valueOf(codeEtc.getText());
                // Empty input stops here with a toast, and no request is sent.
                if (StringUtils.INSTANCE.isEmpty(code)) {
                    activity.toast("激活码不能为空");
                } else {
                    // 激活
                    final HttpRequest.RequestBuilder builder = new HttpRequest.RequestBuilder("cjkm/used_user");
                    // The entered text is sent unchanged as the "kami" parameter.
                    builder.addParams("kami", code)
                            .binder(activity.getActivity())
                            .enqueue(new ActivationCodeUseCallback(this));
                }

                break;
            // Other view ids take no action.
            default:
                break;
        }
    }
}

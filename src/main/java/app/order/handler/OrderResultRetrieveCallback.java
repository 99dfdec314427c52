/*
 * HTTP callback for the retrieve request on the order success screen, turning the response into a
 * toast and closing the activity on success.
 */
package app.order.handler;

import com.jr.android.BaseActivity;
import com.jr.android.ui.order.OrderResultSucActivity;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.core.model.ApiResponse;
import org.alnotia.http.callback.HttpCallback;

public final class OrderResultRetrieveCallback extends HttpCallback<ApiResponse> {
    public final OrderResultSucActivity activity;

    public OrderResultRetrieveCallback(OrderResultSucActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable e, boolean isOnCanceled) {
        // Network failures only null-check the error and show nothing.
        Intrinsics.checkParameterIsNotNull(e, "e");
    }

    @Override
    public void onResponse(ApiResponse response) {
        if (null != response && response.code == BaseActivity.Companion.getSUC()) {
            activity.toast("找回成功");
            activity.finish();
        } else {
            activity.toast("确认失败，请重试");
        }
    }
}

/*
 * HTTP callback for the wallet request started by WalletRequestAction. When a response carries a
 * code other than the success code, its message is toasted. After any response, error or not, the
 * friend list is refreshed. Failures only pass the null check.
 */
package app.valnefen.ad;

import com.jr.android.BaseActivity;

import org.alnotia.core.model.ApiResponse;
import org.alnotia.http.callback.HttpCallback;
import app.main.ViewIds;
import kotlin.jvm.internal.Intrinsics;
import org.alnotia.core.base.activities.ThemeActivity;
import org.alnotia.core.widgets.RecyclerViewX;

public final class FriendListRequestCallback extends HttpCallback<ApiResponse> {
    public final WalletRequestAction host;

    public FriendListRequestCallback(WalletRequestAction walletRequestAction) {
        super();
        this.host = walletRequestAction;
    }

    @Override
    public void onResponse(ApiResponse apiResponse) {
        // A null response skips the toast but still reaches the refresh below.
        if (apiResponse != null && apiResponse.code != BaseActivity.Companion.getSUC()) {
            ThemeActivity themeActivity = this.host.callbacks.activity;
            String msg = apiResponse.msg;
            // A null msg makes this Kotlin check throw, so neither the toast nor the refresh runs.
            Intrinsics.checkExpressionValueIsNotNull(msg, "msg");
            themeActivity.toast(msg);
        }
        ((RecyclerViewX) this.host.callbacks.activity.findViewById(ViewIds.friendRv)).refresh();
    }

    @Override
    public void onFailure(Throwable throwable, boolean z) {
        // On a network failure nothing is toasted or refreshed, so the list keeps its current
        // content.
        Intrinsics.checkParameterIsNotNull(throwable, "e");
    }
}

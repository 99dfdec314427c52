/*
 * Delayed task scheduled by GoodsDetailCallback.onStart that shows the loading dialog only while
 * the detail request has not ended, so a response arriving within the delay suppresses it.
 */
package app.goods.detail.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadingDialogRunnable extends Lambda implements Function0 {
    public final GoodsDetailCallback callback;

    public LoadingDialogRunnable(GoodsDetailCallback callback) {
        super(0);
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        showLoading();
        return Unit.INSTANCE;
    }
    public final void showLoading() {
        if (!callback.presenter.isLoadEnd()) {
            callback.presenter.getView().showDialog("加载中");
        }
    }
}

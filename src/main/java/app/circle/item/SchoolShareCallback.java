/*
 * Receives the share dialog's result code. A code of 1 reports the share to college/my_share with
 * the detail screen's id parameter, and ShareCallback handles the reply. Any other code shows a
 * failure toast.
 */
package app.circle.item;

import org.alnotia.http.HttpRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 分享回调
 */
public final class SchoolShareCallback extends Lambda implements Function1 {

    public final SchoolShareClickListener shareClick;

    public SchoolShareCallback(SchoolShareClickListener shareClick) {
        super(1);
        this.shareClick = shareClick;
    }

    @Override
    public Object invoke(Object o) {
        // The boxed result is read as a Number and narrowed to an int before the code is compared.
        invoke(((Number) o).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int it) {
        if (it == 1) {
            new HttpRequest.RequestBuilder("college/my_share")
                    .addParams("id", (String) shareClick.activity.getParams("id", ""))
                    .enqueue(new ShareCallback(this));
        } else {
            shareClick.activity.toast("分享失败");
        }
    }
}

/*
 * A Kotlin one-argument function that writes a new share count into one article row and refreshes
 * only that row.
 */
package app.circle;

import com.jr.android.model.ArticleModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShareNumUpdater extends Lambda implements Function1 {
    public ShareNumUpdater(ArticleListHost host) {
        super(1);
        this.host = host;
    }

    @Override
    public Object invoke(Object o) {
        invoke((String) o);
        return Unit.INSTANCE;
    }

    public final void invoke(String number) {
        Intrinsics.checkParameterIsNotNull(number, "it");
        ((ArticleModel.DataBean.ItemsBean) host.action.listener.fragment.getAdapter().getData().get(host.action.listener.index)).share_num = number;
        // notifyItemChanged redraws just that row instead of the whole list.
        host.action.listener.fragment.getAdapter().notifyItemChanged(host.action.listener.index);
    }

    public final ArticleListHost host;
}

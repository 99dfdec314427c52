package app.circle;

import com.jr.android.model.ArticleModel;
import com.jr.android.utils.HttpRequestUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Share result of an article's images: code 1 reports the share (article/article_share), whose new
 * count ShareNumUpdater writes into the row.
 */
public final class ArticleListHost extends Lambda implements Function1 {
    public final ShareBitmapAction action;

    public ArticleListHost(ShareBitmapAction action) {
        super(1);
        this.action = action;
    }

    @Override
    public Object invoke(Object code) {
        invoke(((Number) code).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int code) {
        if (code == 1) {
            ArticleModel.DataBean.ItemsBean item = action.listener.item;
            HttpRequestUtils.articleShareSuccess(item.id, "article", new ShareNumUpdater(this));
        }
    }
}

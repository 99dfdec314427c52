/*
 * Adapts the list's row-tap callback for Java: invoke gets the tapped view, position and goods,
 * uses only the goods, and opens its detail screen from the stored activity.
 */
package ui.goodslist.classify;

import android.view.View;

import com.jr.android.newModel.GoodsList;
import com.jr.android.ui.goods.GoodsDetailsActivity;
import com.jr.android.ui.goodsList.ClassifyGoodsListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * A goods tapped in the classified list's list mode opens its detail.
 */
public final class ClassifyHorizontalItemClickListener extends Lambda<Unit> implements Function3<View, Integer, GoodsList, Unit> {
    public final ClassifyGoodsListActivity activity;

    public ClassifyHorizontalItemClickListener(ClassifyGoodsListActivity activity) {
        // 3 is the arity of the function type.
        super(3);
        this.activity = activity;
    }

    @Override
    public Unit invoke(View view, Integer position, GoodsList item) {
        // A null video URL goes on as an empty string.
        GoodsDetailsActivity.Companion.action(activity, item.getSite(), item.getGoodsId(), item.getVideoUrl() == null ? "" : item.getVideoUrl());
        return Unit.INSTANCE;
    }
}

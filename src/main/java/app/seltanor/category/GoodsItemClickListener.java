/*
 * Opens the detail of a tapped goods row. It passes the item at that position in
 * ClassifyActivity2's adapter to goDetail as a GoodsList.
 */
package app.seltanor.category;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jr.android.newModel.GoodsList;
import com.jr.android.ui.classfiy.ClassifyActivity2;

import kotlin.jvm.internal.Intrinsics;

public final class GoodsItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final ClassifyActivity2 activity;

    public GoodsItemClickListener(ClassifyActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> baseQuickAdapter, View view, int i) {
        Object item = activity.getAdapter().getItem(i);
        // A null item throws a NullPointerException here, so goDetail never gets null. An item
        // that is not a GoodsList fails at the cast instead.
        if (item == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(item, "adapter.getItem(position)!!");
        activity.goDetail((GoodsList) item);
    }

    
}

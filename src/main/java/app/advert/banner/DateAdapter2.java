/*
 * Binds each date filter model to one text cell. The model's name goes into goodsTv, and the
 * cell's selected state follows hasSelect, so the highlight is always recomputed from the model.
 */
package app.advert.banner;

import android.view.View;
import android.widget.TextView;

import com.jr.android.newModel.OrderFilterModel;
import com.jalvonia.www.R;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.core.base.BaseAdapter;

public final class DateAdapter2 extends BaseAdapter<OrderFilterModel> {


    public DateAdapter2(int i) {
        // The adapter starts with an empty list. Items arrive later through setNewData, which is
        // called after the click listener is attached.
        super(i, new java.util.ArrayList<>());
    }

    @Override
    public void onBindData(BaseViewHolder holder,
                           int position, OrderFilterModel itemData,
                           int viewType) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(itemData, "itemData");
        View view = holder.setText(R.id.goodsTv, itemData.getName())
                .getView(R.id.goodsTv);
        Intrinsics.checkExpressionValueIsNotNull(view, "holder.setText(R.id.good…w<TextView>(R.id.goodsTv)");
        ((TextView) view).setSelected(itemData.getHasSelect());
    }

}

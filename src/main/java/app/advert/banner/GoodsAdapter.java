/*
 * Binds each shop filter model to one text cell. The name is shown in goodsTv and the cell's
 * selected state mirrors hasSelect. It works the same way as the date grid's adapter and uses the
 * same item layout.
 */
package app.advert.banner;

import android.view.View;
import android.widget.TextView;

import com.jr.android.newModel.OrderFilterModel;
import com.jalvonia.www.R;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.core.base.BaseAdapter;

public final class GoodsAdapter extends BaseAdapter<OrderFilterModel> {

    public GoodsAdapter(int i) {
        // The adapter starts empty. The popup fills it through setNewData once the item click
        // handler is registered.
        super(i, new java.util.ArrayList<>());
    }

    @Override
    public void onBindData(BaseAdapter.BaseViewHolder holder, int position,
                           OrderFilterModel itemData, int viewType) {

        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(itemData, "itemData");
        View view = holder.setText(R.id.goodsTv, itemData.getName())
                .getView(R.id.goodsTv);
        Intrinsics.checkExpressionValueIsNotNull(view, "holder.setText(R.id.good…w<TextView>(R.id.goodsTv)");
        ((TextView) view).setSelected(itemData.getHasSelect());
    }
}

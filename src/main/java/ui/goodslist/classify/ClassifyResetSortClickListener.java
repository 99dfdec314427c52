/*
 * Restores the default ordering. It clears order_by, highlights the common label, grays the price,
 * sale and commission labels and sets their icons to neutral, then reloads the list.
 */
package ui.goodslist.classify;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.main.ViewIds;

import com.jr.android.ui.goodsList.ClassifyGoodsListActivity;
import com.jalvonia.www.R;

public final class ClassifyResetSortClickListener implements View.OnClickListener {
    public final ClassifyGoodsListActivity activity;

    public ClassifyResetSortClickListener(ClassifyGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // An empty order_by sends the next tap on any sort header into that header's default
        // branch, which starts at desc; sort itself keeps its old value.
        activity.classifyGoodsModel.order_by = "";
        ((TextView) activity.findViewById(ViewIds.common)).setTextColor(activity.getResources().getColor(R.color.text_blank_22));
        ((TextView) activity.findViewById(ViewIds.tvPrice)).setTextColor(activity.getResources().getColor(R.color.text_gray_66));
        ((TextView) activity.findViewById(ViewIds.tvSale)).setTextColor(activity.getResources().getColor(R.color.text_gray_66));
        ((TextView) activity.findViewById(ViewIds.tvMoney)).setTextColor(activity.getResources().getColor(R.color.text_gray_66));
        ((ImageView) activity.findViewById(ViewIds.imgPrice)).setImageResource(R.mipmap.ic_def);
        ((ImageView) activity.findViewById(ViewIds.imgSale)).setImageResource(R.mipmap.ic_def);
        ((ImageView) activity.findViewById(ViewIds.imgMoney)).setImageResource(R.mipmap.ic_def);
        // Called after the headers are reset, so the reload runs with the cleared order_by.
        activity.refreshData();
    }
}

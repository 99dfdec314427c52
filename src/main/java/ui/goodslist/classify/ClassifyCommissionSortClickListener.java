/*
 * Handles taps on the commission sort header of the classified goods list. The first tap from any
 * other ordering switches to commission descending and resets the other headers, and later taps
 * flip between ascending and descending. The chosen order_by and sort are stored in the activity's
 * classifyGoodsModel, which the load-more listener also reads, and every tap ends by calling
 * refreshData.
 */
package ui.goodslist.classify;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.main.ViewIds;

import com.jr.android.ui.goodsList.ClassifyGoodsListActivity;
import com.jalvonia.www.R;

public final class ClassifyCommissionSortClickListener implements View.OnClickListener {
    public final ClassifyGoodsListActivity activity;

    public ClassifyCommissionSortClickListener(ClassifyGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        String orderBy = activity.classifyGoodsModel.order_by;
        // A null order_by is mapped to the empty string so the switch cannot throw, and it then
        // takes the default branch like any other key.
        switch (orderBy == null ? "" : orderBy) {
            case "commission": {
                String sort = activity.classifyGoodsModel.sort;
                switch (sort == null ? "" : sort) {
                    case "asc": {
                        activity.classifyGoodsModel.sort = "desc";
                        ((ImageView) activity.findViewById(ViewIds.imgMoney)).setImageResource(R.mipmap.ic_desc);
                    }
                    break;
                    // Any sort other than asc, including null or desc, becomes asc, so repeated
                    // taps cycle desc, asc, desc.
                    default: {
                        activity.classifyGoodsModel.sort = "asc";
                        ((ImageView) activity.findViewById(ViewIds.imgMoney)).setImageResource(R.mipmap.ic_asc);
                    }
                    break;
                }
            }
            break;
            // Coming from another key always starts at desc, and only the commission label gets
            // text_blank_22 while the common, price and sale labels turn gray.
            default: {
                activity.classifyGoodsModel.order_by = "commission";
                activity.classifyGoodsModel.sort = "desc";
                ((TextView) activity.findViewById(ViewIds.common)).setTextColor(activity.getResources().getColor(R.color.text_gray_66));
                ((TextView) activity.findViewById(ViewIds.tvPrice)).setTextColor(activity.getResources().getColor(R.color.text_gray_66));
                ((TextView) activity.findViewById(ViewIds.tvSale)).setTextColor(activity.getResources().getColor(R.color.text_gray_66));
                ((TextView) activity.findViewById(ViewIds.tvMoney)).setTextColor(activity.getResources().getColor(R.color.text_blank_22));
                ((ImageView) activity.findViewById(ViewIds.imgPrice)).setImageResource(R.mipmap.ic_def);
                ((ImageView) activity.findViewById(ViewIds.imgSale)).setImageResource(R.mipmap.ic_def);
                ((ImageView) activity.findViewById(ViewIds.imgMoney)).setImageResource(R.mipmap.ic_desc);
            }
            break;
        }
        // Called on every branch after the model is updated, so the reload sees the new keys.
        activity.refreshData();
    }
}

/*
 * Dispatches clicks from the search result header by view id. The sort tabs rewrite the activity's
 * search model order and direction, update the arrow icons and bold labels, and reload. The layout
 * button switches the result list between a single column and a two-column grid. Tapping the
 * search field or its text returns the current text to the caller and closes the screen. The model
 * and the adapters belong to the activity; this listener only reads and writes them.
 */
package app.search.result;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.main.ViewIds;

import com.jr.android.ui.adapter.GoodsVerticalAdapter;
import com.jr.android.ui.searchResult.SearchResultActivity;
import com.jr.android.widget.SpaceItemDecoration;
import com.jalvonia.www.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.alnotia.utils.DensityUtils;

import org.alnotia.core.widgets.RecyclerViewX;

public final class SearchMenuClickListener extends Lambda implements Function1 {


    public final SearchResultActivity activity;

    public SearchMenuClickListener(SearchResultActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        invoke((View) o);
        return Unit.INSTANCE;
    }

    /**
     * A null view throws here. A view whose id matches no case does nothing.
     */
    public final void invoke(final View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        switch (view.getId()) {
            // Only the price and coupon arrows are reset here. The search model is left as it is
            // and no reload is triggered.
            case R.id.compositeLl:
                ((ImageView) this.activity.findViewById(ViewIds.priceIv)).setImageResource(R.drawable.ic_arrow_up_down);
                ((ImageView) this.activity.findViewById(ViewIds.couponIv)).setImageResource(R.drawable.ic_arrow_up_down);
                break;
            case R.id.couponLl:


                // The first tap on this tab switches order_by to coupon with desc. Later taps flip
                // the direction: desc goes to asc, asc goes to desc.
                if (Intrinsics.areEqual(activity.searchModel.order_by, "coupon")) {
                    // Any sort value other than asc, including an empty one, counts as descending
                    // and flips to asc.
                    if (Intrinsics.areEqual(activity.searchModel.sort, "asc")) {
                        activity.searchModel.sort = "desc";
                        ((ImageView) activity.findViewById(ViewIds.couponIv)).setImageResource(R.mipmap.ic_desc);

                    } else {
                        activity.searchModel.sort = "asc";
                        ((ImageView) activity.findViewById(ViewIds.couponIv)).setImageResource(R.mipmap.ic_asc);
                    }
                } else {
                    // Switching in from another order always starts descending. Both arrows are
                    // reset to neutral, and only the coupon label is made bold.
                    activity.searchModel.order_by = "coupon";
                    activity.searchModel.sort = "desc";
                    ((TextView) activity.findViewById(ViewIds.couponTv)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    ((ImageView) activity.findViewById(ViewIds.priceIv)).setImageResource(R.drawable.ic_arrow_up_down);
                    ((ImageView) activity.findViewById(ViewIds.couponIv)).setImageResource(R.drawable.ic_arrow_up_down);
                }

                // The reload runs on every branch, so each tap fetches results for the new order.
                activity.refreshData();
                break;


            case R.id.priceLl:
                // Same cycle as the coupon tab. Starting from sale: first tap gives price/desc,
                // second gives price/asc, third gives price/desc again.
                if (Intrinsics.areEqual(activity.searchModel.order_by, "price")) {
                    if (Intrinsics.areEqual(activity.searchModel.sort, "asc")) {
                        activity.searchModel.sort = "desc";
                        ((ImageView) activity.findViewById(ViewIds.priceIv)).setImageResource(R.drawable.ic_arrow_down);

                    } else {
                        activity.searchModel.sort = "asc";
                        ((ImageView) activity.findViewById(ViewIds.priceIv)).setImageResource(R.mipmap.ic_asc);
                    }
                } else {
                    // Both arrows go back to the neutral icon when price becomes the order. The
                    // direction icon changes only on later taps.
                    activity.searchModel.order_by = "price";
                    activity.searchModel.sort = "desc";
                    ((TextView) activity.findViewById(ViewIds.priceTv)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    ((ImageView) activity.findViewById(ViewIds.priceIv)).setImageResource(R.drawable.ic_arrow_up_down);
                    ((ImageView) activity.findViewById(ViewIds.couponIv)).setImageResource(R.drawable.ic_arrow_up_down);
                }
                activity.refreshData();
                break;
            // Sales order is always descending. There is no toggle, and the arrows and labels are
            // left untouched.
            case R.id.saleLl:
                activity.searchModel.order_by = "sale";
                activity.searchModel.sort="desc";
                activity.refreshData();
                break;
            // The type of the current adapter tells which mode is showing. The vertical adapter
            // means the list is single-column.
            case R.id.imgList:
                // toggles the result list between one column and a two-column grid
                if (((RecyclerViewX) activity.findViewById(ViewIds.bottomRv)).getAdapter() instanceof GoodsVerticalAdapter) {
                    ((ImageView) activity.findViewById(ViewIds.imgList)).setImageResource(R.drawable.ic_item_change_double);
                    ((RecyclerViewX) activity.findViewById(ViewIds.bottomRv)).removeItemDecorationAt(0);
                    // Index 0 must hold a decoration, the one added by the last switch, or
                    // removeItemDecorationAt throws. Removing it first stops the spacing from
                    // stacking.
                    RecyclerView bottomView = (RecyclerViewX) activity.findViewById(ViewIds.bottomRv);
                    Intrinsics.checkExpressionValueIsNotNull(bottomView, "bottomRv");
                    // Single-column mode uses a linear manager, a 10dp spacing decoration with
                    // mode 0, and the activity's horizontal adapter.
                    bottomView.setLayoutManager(new LinearLayoutManager(activity.getActivity()));
                    ((RecyclerViewX) activity.findViewById(ViewIds.bottomRv)).addItemDecoration(new SpaceItemDecoration(((int) DensityUtils.INSTANCE.dip2px(activity, 10f)), 0));
                    ((RecyclerViewX) activity.findViewById(ViewIds.bottomRv)).setAdapter(activity.goodsHorizontalAdapter);
                } else {
                    ((RecyclerViewX) activity.findViewById(ViewIds.bottomRv)).removeItemDecorationAt(0);
                    ((ImageView) activity.findViewById(ViewIds.imgList)).setImageResource(R.drawable.ic_item_change_one);
                    RecyclerView bottomView = (RecyclerViewX) activity.findViewById(ViewIds.bottomRv);
                    Intrinsics.checkExpressionValueIsNotNull(bottomView, "bottomRv");
                    // Grid mode uses two spans, the same 10dp spacing with mode 1, and the
                    // activity's goodsAdapter. The next tap checks this adapter's type.
                    bottomView.setLayoutManager(new GridLayoutManager(activity.getActivity(), 2));
                    ((RecyclerViewX) activity.findViewById(ViewIds.bottomRv)).addItemDecoration(new SpaceItemDecoration(((int) DensityUtils.INSTANCE.dip2px(activity, 10f)), 1));
                    ((RecyclerViewX) activity.findViewById(ViewIds.bottomRv)).setAdapter(activity.goodsAdapter);
                }
                break;
            // Both ids fall through to the same handling. The screen hands its text back instead
            // of editing in place.
            case R.id.searchEdit:
            case R.id.searchContentTv:
                Intent intent = new Intent();
                TextView searchContentView = (TextView) activity.findViewById(ViewIds.searchContentTv);
                Intrinsics.checkExpressionValueIsNotNull(searchContentView, "searchContentTv");
                // -1 is Activity.RESULT_OK. The caller receives the shown text under the extra key
                // search_content.
                activity.setResult(-1, intent.putExtra("search_content", searchContentView.getText()));
                activity.finish();
                break;
        }
    }
}

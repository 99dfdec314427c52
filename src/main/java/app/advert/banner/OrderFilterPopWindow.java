/*
 * Builds a focusable popup with two single-choice grids, one for shops and one for date ranges. It
 * holds goodsSelect and dateSelect, which the grid click handlers write into. Each grid's list,
 * adapter and click handler share the same model objects, so selection is shown by flipping
 * hasSelect and handing the list back to the adapter. Reset clears both selections and reports a
 * pair of nulls; Confirm reports the current pair; both then dismiss the popup. Selections passed
 * to the constructor are stored but do not highlight any item, because every model starts with
 * hasSelect false.
 */
package app.advert.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jr.android.newModel.OrderFilterModel;
import com.jr.android.widget.GridSpaceItemDecoration;
import com.jalvonia.www.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.alnotia.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public final class OrderFilterPopWindow extends PopupWindow {

    /**
     * Null means no shop has been chosen. The goods click handler sets this field and the reset
     * handler clears it.
     */
    public OrderFilterModel goodsSelect;

    /**
     * This is the date counterpart of goodsSelect. It is written by the date click handler and
     * cleared by reset.
     */
    public OrderFilterModel dateSelect;

    /**
     * 订单筛选 全部 淘宝 京东 拼多多 苏宁 唯品会 其他
     */
    public OrderFilterPopWindow(
            Context context,
            OrderFilterModel goodsSelect,
            OrderFilterModel dateSelect,
            final Function2<? super OrderFilterModel, ? super OrderFilterModel, Unit> listener,
            int width, int height
    ) {
        super(context);
        this.goodsSelect = goodsSelect;
        this.dateSelect = dateSelect;
        setWidth(width);
        setHeight(height);
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        setBackgroundDrawable(null);
        // The layout is inflated without a parent, so the popup's size comes only from setWidth
        // and setHeight.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_order_filter, null);
        setContentView(view);
        //商品
        final List<OrderFilterModel> goodsItems = new ArrayList<OrderFilterModel>();
        // The order items are added in is the adapter position that the click handler compares
        // against, so reordering here changes which model a tap selects.
        goodsItems.add(new OrderFilterModel("全部",
                "", false));
        goodsItems.add(new OrderFilterModel("淘宝",
                "haodanku",
                false));
        goodsItems.add(new OrderFilterModel("京东",
                "jd",
                false));
        goodsItems.add(new OrderFilterModel("拼多多",
                "pdd",
                false));
        goodsItems.add(new OrderFilterModel("苏宁",
                "suning",
                false));
        goodsItems.add(new OrderFilterModel("唯品会",
                "vph",
                false));
        goodsItems.add(new OrderFilterModel("其他",
                "qita",
                false));
        final RecyclerView goodsRv = view.findViewById(R.id.goodsRv);
        // Both grids use the same spacing, 15dp converted to pixels for this context.
        goodsRv.addItemDecoration(new GridSpaceItemDecoration((int) DensityUtils.INSTANCE
                .dip2px(context, 15f),
                false));
        // The shop grid and the date grid both inflate item_goods for their cells.
        final GoodsAdapter goodsAdapter = new GoodsAdapter(R.layout.item_goods);
        goodsRv.setAdapter(goodsAdapter);
        // The handler receives the very list that is then set as data, so marking its models
        // changes what the adapter shows.
        goodsAdapter.onItemClick(new GoodsItemClickListener(this, goodsItems, goodsAdapter));
        goodsAdapter.setNewData(goodsItems);
        //日期
        final List<OrderFilterModel> dateItems = new ArrayList<OrderFilterModel>();
        dateItems.add(new OrderFilterModel("今日",
                "today",
                false));
        dateItems.add(new OrderFilterModel("昨日",
                "yesterday",
                false));
        dateItems.add(new OrderFilterModel("近三天",
                "three_day",
                false));
        dateItems.add(new OrderFilterModel("本周",
                "week",
                false));
        dateItems.add(new OrderFilterModel("本月",
                "this_month",
                false));
        dateItems.add(new OrderFilterModel("上月",
                "last_month",
                false));
        dateItems.add(new OrderFilterModel("近三月",
                "three_month",
                false));
        dateItems.add(new OrderFilterModel("半年",
                "six_month",
                false));
        dateItems.add(new OrderFilterModel("今年",
                "this_year",
                false));
        final RecyclerView dateRv = view.findViewById(R.id.dateRv);
        dateRv.addItemDecoration(new GridSpaceItemDecoration((int) DensityUtils.INSTANCE
                .dip2px(context, 15f),
                false));
        final DateAdapter2 dateAdapter = new DateAdapter2(R.layout.item_goods);
        dateRv.setAdapter(dateAdapter);
        // The date grid is wired the same way as the shop grid: handler first, then data from the
        // same list.
        dateAdapter.onItemClick(new DateItemClickListener(this, dateItems, dateAdapter));
        dateAdapter.setNewData(dateItems);
        TextView resetTv = view.findViewById(R.id.resetTv);
        // Reset gets both lists and both adapters so it can clear every highlight. The listener
        // may be null, and both button handlers check for that.
        resetTv.setOnClickListener(new ResetClickListener(this,
                goodsItems, goodsAdapter,
                dateItems, dateAdapter, listener));
        TextView confirmTv = view.findViewById(R.id.confirmTv);
        confirmTv.setOnClickListener(new ConfirmClickListener(this, listener));
    }

    /** Full width, as high as its content. */
    public OrderFilterPopWindow(Context context, OrderFilterModel goodsSelect, OrderFilterModel dateSelect, Function2 listener) {
        this(context, goodsSelect, dateSelect, listener, -1, -2);
    }

    // Defaults: width MATCH_PARENT (-1) when bit 0x10 is set, height WRAP_CONTENT (-2) when bit 0x20 is set
    public OrderFilterPopWindow(Context context, OrderFilterModel goodsSelect, OrderFilterModel dateSelect,
                                Function2 listener, int width, int height, int mask,
                                DefaultConstructorMarker marker) {
        // For example, a mask of 0x20 with width 300 gives a popup 300 wide with height -2; a mask
        // of 0x30 ignores both the width and height arguments.
        this(context, goodsSelect, dateSelect, listener, (mask & 0x10) != 0 ? -1 : width, (mask & 0x20) != 0 ? -2 : height);
    }

    public final OrderFilterModel getDateSelect() {
        return dateSelect;
    }

    public final OrderFilterModel getGoodsSelect() {
        return goodsSelect;
    }

    public final void setDateSelect(OrderFilterModel dateSelect) {
        this.dateSelect = dateSelect;
    }

    public final void setGoodsSelect(OrderFilterModel goodsSelect) {
        this.goodsSelect = goodsSelect;
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // This only delegates to PopupWindow and adds no behaviour.
        super.showAsDropDown(anchor, xoff, yoff);
    }
}

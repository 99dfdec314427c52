/*
 * Binds time-slot entries to fixed-width timeline cells. Each cell shows the slot name and a
 * status chosen by Utils.compareTime on today's date joined with that name as an hour. A cell is
 * drawn selected when its position equals selectPosition, which the host sets and which takes
 * effect only when cells are bound again.
 */
package com.jr.android.ui.adapter;

import android.view.View;

import com.jr.android.newModel.SpecialData;
import org.alnotia.utils.CalendarUtils;
import com.jr.android.utils.Utils;
import com.jalvonia.www.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import org.alnotia.core.base.BaseAdapter;

/**
 * 时间轴适配器
 */
public final class DateAdapter extends BaseAdapter<SpecialData> {
    /**
     * Width in pixels given to every cell's layout params, fixed at construction.
     */
    public final int itemWidth;
    /**
     * Index of the highlighted cell; it starts at 0, so the first cell is selected until the host
     * changes it.
     */
    public int selectPosition;

    public DateAdapter(int itemWidth) {
        super(R.layout.layout_time, new java.util.ArrayList<>());
        this.itemWidth = itemWidth;
    }

    public final int getItemWidth() {
        return this.itemWidth;
    }

    public final int getSelectPosition() {
        return this.selectPosition;
    }

    @Override
    public void onBindData(BaseViewHolder holder, int position, SpecialData itemData, int viewType) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(itemData, "itemData");
        View view = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
        // Overrides the width from the layout file, so each cell is exactly itemWidth wide
        // whatever its content.
        view.getLayoutParams().width = this.itemWidth;
        Object[] args = new Object[]{CalendarUtils.INSTANCE.toStr(CalendarUtils.INSTANCE.timeInMillis(), CalendarUtils.INSTANCE.getYMD()), itemData.getName()};
        // Today's date in the getYMD pattern followed by the name as an hour; a name of "10" gives
        // "<date> 10:00".
        String format = String.format("%s %s:00", Arrays.copyOf(args, args.length));
        Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
        // True picks the 已开抢 status text, false picks 即将开枪.
        boolean shouldOpen = Utils.INSTANCE.compareTime(format);
        holder.setText(R.id.timeTv, itemData.getName())
                .setText(R.id.statusTv, shouldOpen ? "已开抢" : "即将开枪")
                .setSelect(R.id.bgContainer, position == this.selectPosition)
                .setSelect(R.id.timeTv, position == this.selectPosition)
                .setSelect(R.id.statusTv, position == this.selectPosition);
    }

    /**
     * Only stores the index; callers must rebind cells to move the highlight.
     */
    public final void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }
}

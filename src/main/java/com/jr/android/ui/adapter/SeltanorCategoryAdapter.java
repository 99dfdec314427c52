/*
 * Binds category names to list rows, drawing the checked category differently from the rest. A
 * checked item shows its line view, a white background and a bold name. Others hide the line and
 * get a light grey background and a normal name. Both branches set every property, so reused rows
 * carry over no state.
 */
package com.jr.android.ui.adapter;

import android.view.View;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import com.jr.android.newModel.SeltanorCategory;
import com.jalvonia.www.R;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.core.base.BaseAdapter;

/**
 * 多麦分类
 */
public final class SeltanorCategoryAdapter extends BaseAdapter<SeltanorCategory> {
    public SeltanorCategoryAdapter() {
        super(R.layout.item_seltanor_category, new java.util.ArrayList<>());
    }

    @Override
    public void onBindData(BaseViewHolder holder, int position, SeltanorCategory itemData, int viewType) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(itemData, "itemData");
        TextView nameIv = holder.getTextView(R.id.name);
        // The row layout must contain a TextView with id name; otherwise binding throws a
        // NullPointerException.
        if (nameIv == null) {
            Intrinsics.throwNpe();
        }
        nameIv.setText(itemData.getName());
        Typeface fromStyle;
        if (itemData.isCheck()) {
            holder.setVisibility(View.VISIBLE, R.id.line);
            holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            // Style 1 is Typeface.BOLD; the unchecked branch uses style 0, Typeface.NORMAL.
            fromStyle = Typeface.defaultFromStyle(1);
        } else {
            holder.setVisibility(View.GONE, R.id.line);
            holder.itemView.setBackgroundColor(Color.parseColor("#F7F7F7"));
            fromStyle = Typeface.defaultFromStyle(0);
        }
        nameIv.setTypeface(fromStyle);
    }
}

/*
 * Binds feedback rows with a rounded image, a phone line and remark text, filled only for records
 * flagged as shown. All margins are a fixed 10dp converted to pixels.
 */
package com.jr.android.ui.adapter;

import android.content.Context;

import com.jalvonia.www.R;

import org.alnotia.utils.DensityUtils;

public final class PrivieveFeedbackAdapter extends org.alnotia.core.base.BaseAdapter<com.jr.android.newModel.Feedback> {
    
    public PrivieveFeedbackAdapter() {
        super(R.layout.item_privieve_feedback, new java.util.ArrayList<>());
    }
    
    @java.lang.Override()
    public void onBindData(@org.jetbrains.annotations.NotNull()
    org.alnotia.core.base.BaseAdapter.BaseViewHolder holder, int position, @org.jetbrains.annotations.NotNull()
    com.jr.android.newModel.Feedback itemData, int viewType) {
        // Only rows whose is_show is "1" get their image and text set. For other values the image
        // and text are cleared.
        if ("1".equals(itemData.is_show())) {
            String avatar = itemData.getAvatar();
            // A null avatar becomes an empty URL. The 10.0F radius is passed as is, without the dp
            // conversion used for the margin.
            holder.setImgUrlRoundRect(R.id.coverIvc, avatar == null ? "" : avatar, 10.0F)
                    .setText(R.id.phoneTv, itemData.getPhone()).setText(R.id.contentTv, itemData.getRemark());
        } else {
            // Clearing all three views matters because rows are recycled. Without it, a hidden
            // record would show the previous row's image and text.
            holder.setImgUrlRoundRect(R.id.coverIvc, "", 10.0F)
                    .setText(R.id.phoneTv, "").setText(R.id.contentTv, "");
        }
    }
    
    @java.lang.Override()
    public float onResultMargin(int position) {
        Context context = getContext();
        return DensityUtils.INSTANCE.dip2px(context, 10.0F);
    }
}

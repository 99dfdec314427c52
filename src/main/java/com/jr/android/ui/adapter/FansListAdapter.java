/*
 * Binds fan records to rows showing avatar, nickname, WeChat number, a level badge and four
 * estimate and direct counts. Clicks on the top area and the copy icon are registered for the host
 * to handle.
 */
package com.jr.android.ui.adapter;

import com.jr.android.model.FansItem;
import com.jr.android.utils.Utils;
import com.jalvonia.www.R;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.utils.text.StringUtils;

import org.alnotia.core.base.BaseAdapter;

public final class FansListAdapter extends BaseAdapter<FansItem> {
    public FansListAdapter() {
        super(R.layout.item_fans, new java.util.ArrayList<>());
    }

    @Override
    public void onBindData(BaseViewHolder holder, int position, FansItem itemData, int viewType) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(itemData, "itemData");
        // An empty WeChat number shows the 尚未填写微信号 placeholder and hides the copy icon, so copying
        // is offered only when a number exists. The badge comes from
        // getLevel_info().getLevel_id(), so a null level info throws while binding.
        holder.setImgUrl(R.id.coverIv, itemData.getAvatar())
                .setText(R.id.titleTv, String.valueOf(itemData.getNickname()))
                .setText(R.id.wechatNameTv, StringUtils.INSTANCE.isEmpty(itemData.getWeixin_no()) ? "【尚未填写微信号】" : itemData.getWeixin_no())
                .setVisible(R.id.copyIv, !StringUtils.INSTANCE.isEmpty(itemData.getWeixin_no()))
                .setBackgroundRes(R.id.levelIv, Utils.INSTANCE.getVipCenterIcon(itemData.getLevel_info().getLevel_id()))
                .setText(R.id.fansCountTv1, itemData.getToday_estimate())
                .setText(R.id.fansCountTv2, itemData.getThismonth_estimate())
                .setText(R.id.fansCountTv3, itemData.getToday_direct())
                .setText(R.id.fansCountTv4, itemData.getThismonth_direct())
                .addOnClickListener(R.id.topView)
                .addOnClickListener(R.id.copyIv);
    }
}

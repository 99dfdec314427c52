package com.jr.android.ui.adapter;

import android.graphics.Color;

import com.jr.android.model.HomeModel;
import com.jalvonia.www.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import org.alnotia.utils.text.StringUtils;

import org.alnotia.core.base.BaseAdapter;

@Metadata(bv = {1, 0, 3}, d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0003\b\u0007\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0003J(\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u00022\u0006\u0010\u000b\u001a\u00020\tH\u0016\u00a8\u0006\f", d2 = {"Lcom/jr/android/ui/adapter/HomeTagAdapter;", "Lorg/alnotia/core/base/BaseAdapter;", "Lcom/jr/android/model/HomeModel$DataBean$HotBean;", "()V", "onBindData", "", "holder", "Lorg/alnotia/core/base/BaseAdapter$BaseViewHolder;", "position", "", "itemData", "viewType", "app_release"}, k = 1, mv = {1, 1, 16})
public final class HomeTagAdapter extends BaseAdapter<HomeModel.DataBean.HotBean> {
    @Override
    public void onBindData(BaseAdapter.BaseViewHolder baseViewHolder, int position, HomeModel.DataBean.HotBean hotBean, int viewType) {
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(hotBean, "itemData");
        baseViewHolder.setText(R.id.titleTv, hotBean.getName());
        baseViewHolder.setTextColor(R.id.titleTv, Color.parseColor(StringUtils.INSTANCE.isEmpty(hotBean.getStart_color()) ? "#000000" : hotBean.getStart_color()));
    }

    public HomeTagAdapter() {
        super(R.layout.item_home_tag, new java.util.ArrayList<>());
    }
}

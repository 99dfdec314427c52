package com.jr.android.ui.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.jr.android.ui.home.GifLoopRequestListener;

import com.jr.android.model.HomeModel;
import com.jalvonia.www.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import org.alnotia.core.base.BaseAdapter;

@Metadata(bv = {1, 0, 3}, d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J(\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\u00042\u0006\u0010\u000e\u001a\u00020\u00022\u0006\u0010\u000f\u001a\u00020\u0004H\u0016R\u001a\u0010\u0003\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0006\u0010\u0007\"\u0004\b\b\u0010\u0005\u00a8\u0006\u0010", d2 = {"Lcom/jr/android/ui/adapter/HomeTopMenuAdapter;", "Lorg/alnotia/core/base/BaseAdapter;", "Lcom/jr/android/model/HomeModel$DataBean$MenuBean;", "itemWidth", "", "(I)V", "getItemWidth", "()I", "setItemWidth", "onBindData", "", "holder", "Lorg/alnotia/core/base/BaseAdapter$BaseViewHolder;", "position", "itemData", "viewType", "app_release"}, k = 1, mv = {1, 1, 16})
public final class HomeTopMenuAdapter extends BaseAdapter<HomeModel.DataBean.MenuBean> {
    public int itemWidth;

    public final int getItemWidth() {
        return this.itemWidth;
    }

    public final void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    @Override
    public void onBindData(BaseAdapter.BaseViewHolder holder, int position, HomeModel.DataBean.MenuBean itemData, int viewType) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(itemData, "itemData");
        View itemView = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
        itemView.getLayoutParams().width = this.itemWidth;
        holder.setText(R.id.menuName, itemData.getName());
        Glide.with(getContext()).load(itemData.getPath()).listener(new GifLoopRequestListener()).into(holder.getImageView(R.id.menuLogo));
    }

    public HomeTopMenuAdapter(int itemWidth) {
        super(R.layout.item_home_top_menu, new java.util.ArrayList<>());
        this.itemWidth = itemWidth;
    }
}

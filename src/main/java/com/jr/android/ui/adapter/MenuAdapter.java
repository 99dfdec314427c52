package com.jr.android.ui.adapter;

import android.content.Context;

import com.jr.android.newModel.TequanBrand;
import com.jalvonia.www.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import org.alnotia.utils.DensityUtils;

import org.alnotia.core.base.BaseAdapter;

@Metadata(bv = {1, 0, 3}, d1 = "\0*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0010\u0007\n\0\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0003J(\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u00022\u0006\u0010\u000b\u001a\u00020\tH\u0016J\u0010\u0010\f\u001a\u00020\r2\u0006\u0010\b\u001a\u00020\tH\u0016\u00a8\u0006\u000e", d2 = {"Lcom/jr/android/ui/adapter/MenuAdapter;", "Lorg/alnotia/core/base/BaseAdapter;", "Lcom/jr/android/newModel/TequanBrand;", "()V", "onBindData", "", "holder", "Lorg/alnotia/core/base/BaseAdapter$BaseViewHolder;", "position", "", "itemData", "viewType", "onResultMargin", "", "app_release"}, k = 1, mv = {1, 1, 16})
public final class MenuAdapter extends BaseAdapter<TequanBrand> {
    @Override
    public float onResultMargin(int position) {
        DensityUtils instance = DensityUtils.INSTANCE;
        Context context = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        return (float) instance.dip2px(context, 10.0f);
    }

    @Override
    public void onBindData(BaseAdapter.BaseViewHolder baseViewHolder, int position, TequanBrand tequanBrand, int viewType) {
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(tequanBrand, "itemData");
        baseViewHolder.setImgUrl(R.id.picIv, "").setText(R.id.menuTv, "");
    }

    public MenuAdapter() {
        super(R.layout.item_user_menu, new java.util.ArrayList<>());
    }
}

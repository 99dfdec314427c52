/*
 * Handles a click on a brand item. It searches the groups held by brand2Adapter for one whose
 * brand list contains the clicked item, then reads the item at the clicked position from
 * brand3Adapter and opens one of three destinations. A routed item navigates through RouteUtils.
 * Product type "2" opens the recharge screen with the goods type name and id. Any other type opens
 * the privilege list with the group's name and id plus the goods type id. The context comes from
 * brand2Adapter in every branch.
 */
package com.jr.android.ui.home;

import android.content.Context;
import android.view.View;

import com.jr.android.newModel.TequanBrand;
import com.jr.android.newModel.TequanBrandData;
import com.jr.android.ui.adapter.Brand2Adapter;
import com.jr.android.ui.adapter.Brand3Adapter;
import com.jr.android.ui.privilege.PrivilegeListActivity;
import com.jr.android.ui.privilege.PrivilegeRechargeActivity;
import com.jr.android.utils.RouteUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class BrandItemClickAction extends Lambda<Unit> implements Function3<View, Integer, TequanBrand, Unit> {
    public final Brand2Adapter brand2Adapter;
    public final Brand3Adapter brand3Adapter;

    public BrandItemClickAction(Brand2Adapter brand2Adapter, Brand3Adapter brand3Adapter) {
        super(3);
        this.brand2Adapter = brand2Adapter;
        this.brand3Adapter = brand3Adapter;
    }

    @Override
    public Unit invoke(View view, Integer position, TequanBrand item) {
        invoke(view, position.intValue(), item);
        return Unit.INSTANCE;
    }

    public final void invoke(View view, int position, TequanBrand item) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(item, "item");
        // Every group is scanned, and index tracks the position so that a matching group can be
        // read back from getData() by index.
        List data = this.brand2Adapter.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "data");
        TequanBrandData brand = null;
        int index = 0;
        // the last group whose brand list contains the clicked item wins
        for (Object element : data) {
            if (((TequanBrandData) element).getBrand_list().indexOf(item) >= 0) {
                brand = (TequanBrandData) this.brand2Adapter.getData().get(index);
            }
            index++;
        }
        // If no group contains the item, or brand3Adapter has no item at the position, the click
        // does nothing.
        if (brand != null) {
            // The item passed in only selects the group. The fields used below come from
            // brand3Adapter's item at position, which may be a different object.
            TequanBrand clicked = this.brand3Adapter.getItem(position);
            if (clicked != null) {
                if (clicked.is_router()) {
                    RouteUtils routeUtils = RouteUtils.INSTANCE;
                    Context context = this.brand2Adapter.getContext();
                    if (context != null) {
                        routeUtils.navigation(context, clicked.getRouter().getRoute());
                        return;
                    }
                    // A null context throws NullPointerException instead of skipping navigation;
                    // the same holds in the two branches below.
                    Intrinsics.throwNpe();
                } else if (Intrinsics.areEqual(clicked.getProduct_type(), "2")) {
                    PrivilegeRechargeActivity.Companion companion = PrivilegeRechargeActivity.Companion;
                    Context context2 = this.brand2Adapter.getContext();
                    if (context2 != null) {
                        companion.action(context2, clicked.getGoods_type_name(), clicked.getGoods_type_id());
                        return;
                    }
                    Intrinsics.throwNpe();
                } else {
                    PrivilegeListActivity.Companion companion2 = PrivilegeListActivity.Companion;
                    Context context3 = this.brand2Adapter.getContext();
                    if (context3 != null) {
                        companion2.action(context3, brand.getName(), brand.getId(), clicked.getGoods_type_id());
                        return;
                    }
                    Intrinsics.throwNpe();
                }
            }
        }
    }
}

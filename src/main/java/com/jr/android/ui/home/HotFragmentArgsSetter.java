/*
 * Fills in a fragment's arguments from the hot list. For index i it puts the route data of the
 * i-th hot entry under the key "data" in a new Bundle and sets that bundle on the fragment.
 */
package com.jr.android.ui.home;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.jr.android.model.HomeModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class HotFragmentArgsSetter extends Lambda implements Function2 {
    public final List hotList;

    public HotFragmentArgsSetter(List hotList) {
        super(2);
        this.hotList = hotList;
    }

    @Override
    public Object invoke(Object index, Object fragment) {
        invoke(((Number) index).intValue(), (Fragment) fragment);
        return Unit.INSTANCE;
    }

    public final void invoke(int it, Fragment fragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        // A fresh Bundle replaces any arguments the fragment already had. The index must lie
        // within hotList, and each entry must be a HotBean with a non-null route.
        Bundle bundle = new Bundle();
        bundle.putString("data", ((HomeModel.DataBean.HotBean) this.hotList.get(it)).getRoute().data);
        fragment.setArguments(bundle);
    }
}

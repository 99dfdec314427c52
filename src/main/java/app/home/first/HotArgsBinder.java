/*
 * Builds arguments for the fragments of the hot section. Given a position and a fragment, it takes
 * the route data string of the hot item at that position and sets it as the fragment's arguments
 * under the key "data".
 */
package app.home.first;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.jr.android.model.HomeModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class HotArgsBinder extends Lambda implements Function2 {
    public final List list;

    public HotArgsBinder(List list) {
        super(2);
        this.list = list;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object position, Object fragment) {
        // Bridge for untyped callers; it unboxes the position and casts the fragment.
        invoke(((Number) position).intValue(), (Fragment) fragment);
        return Unit.INSTANCE;
    }

    public final void invoke(int position, Fragment fragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        Bundle bundle = new Bundle();
        Object obj = this.list.get(position);
        Intrinsics.checkExpressionValueIsNotNull(obj, "this@run[position]");
        bundle.putString("data", ((HomeModel.DataBean.HotBean) obj).getRoute().data);
        // A fresh Bundle replaces any arguments the fragment had, and a position outside the list
        // throws.
        fragment.setArguments(bundle);
    }
}

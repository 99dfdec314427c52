package app.home.first;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.jr.android.model.HomeModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * Kotlin two-argument function. It gives a fragment a Bundle holding the route data of the hot
 * entry at the same position.
 */
public final class HotBundleBinder extends Lambda<Unit> implements Function2<Integer, Fragment, Unit> {

    public final List list;

    public HotBundleBinder(List list) {
        super(2);
        this.list = list;
    }

    @Override
    public Unit invoke(Integer p1, Fragment p2) {
        invoke(p1.intValue(), p2);
        return Unit.INSTANCE;
    }

    public final void invoke(int position, Fragment fragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        Bundle bd = new Bundle();
        // Position must index the list. The new Bundle replaces any arguments the fragment already
        // had.
        bd.putString("data", ((HomeModel.DataBean.HotBean) list.get(position)).getRoute().data);
        fragment.setArguments(bd);
    }
}

package app.circle.item;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jr.android.model.CirItemModel3;
import com.jr.android.ui.circle.item3.CircleItemFragment3;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.core.callback.DetailCallback;

import java.util.ArrayList;

import org.alnotia.core.widgets.CompatSwipeRefreshLayout;

import app.main.ViewIds;

/**
 * 获取列表
 */
public final class CircleListCallback extends DetailCallback<java.util.List<CirItemModel3.DataBean>> {
    public final CircleItemFragment3 fragment;

    public CircleListCallback(CircleItemFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void suc(java.util.List<CirItemModel3.DataBean> arrayList) {
        Intrinsics.checkParameterIsNotNull(arrayList, "value");
        // All handling of the list lives in the fragment's requestDataSuc.
        fragment.requestDataSuc(new ArrayList<>(arrayList));
    }

    @Override
    public void onStart() {
        // The spinner is turned on here and off in onEnd. Both find refresh through getView(), so
        // the fragment's view must exist when onStart runs; onEnd skips the spinner if it is gone.
        CompatSwipeRefreshLayout refresh = fragment.getView().findViewById(ViewIds.refresh);
        Intrinsics.checkExpressionValueIsNotNull(refresh, "refresh");
        refresh.setRefreshing(true);
    }

    @Override
    public void onEnd() {
        if (fragment.getView() == null) {
            return;
        }
        SwipeRefreshLayout refresh = (CompatSwipeRefreshLayout) fragment.getView().findViewById(ViewIds.refresh);
        Intrinsics.checkExpressionValueIsNotNull(refresh, "refresh");
        refresh.setRefreshing(false);
    }

}

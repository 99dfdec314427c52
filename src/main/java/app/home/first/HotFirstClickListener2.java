package app.home.first;

import android.content.Context;
import android.view.View;

import com.jr.android.model.HomeModel;
import com.jr.android.ui.index.first.FirstFragment;
import com.jr.android.utils.RouteUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * On click, routes to the first hot entry. List elements are cast to HotBean.
 */
public final class HotFirstClickListener2 implements View.OnClickListener {

    public final HomeModel model;
    public final FirstFragment fragment;
    public final List list;

    public HotFirstClickListener2(List list, FirstFragment fragment, HomeModel model) {
        this.list = list;
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public final void onClick(View it) {
        // An empty list makes the click do nothing.
        if (!list.isEmpty()) {
            Context context = fragment.getContext();
            // A detached fragment throws here.
            if (context == null) {
                Intrinsics.throwNpe();
            }
            RouteUtils.INSTANCE.navigation(context, ((HomeModel.DataBean.HotBean) list.get(0)).getRoute());
        }
    }
}

package app.home.first;

import android.content.Context;
import android.view.View;

import com.jr.android.model.HomeModel;
import com.jr.android.ui.index.first.FirstFragment;
import com.jr.android.utils.RouteUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * On click, routes to the second hot entry. List elements are cast to HotBean.
 */
public final class HotSecondRouteClickListener implements View.OnClickListener {

    public final HomeModel model;
    public final FirstFragment fragment;
    public final List list;

    public HotSecondRouteClickListener(List list, FirstFragment fragment, HomeModel model) {
        this.list = list;
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public final void onClick(View it) {
        // At least two entries are required because index 1 is read. Shorter lists ignore the
        // click.
        if (!list.isEmpty() && list.size() >= 2) {
            Context context = fragment.getContext();
            // A detached fragment throws here.
            if (context == null) {
                Intrinsics.throwNpe();
            }
            RouteUtils.INSTANCE.navigation(context, ((HomeModel.DataBean.HotBean) list.get(1)).getRoute());
        }
    }
}

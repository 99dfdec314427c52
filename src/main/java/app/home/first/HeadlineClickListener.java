/*
 * Click listener for headline rows. The row's Integer tag picks an entry of the hot_tt list in
 * data, and that entry's route is opened with the fragment's context.
 */
package app.home.first;

import android.content.Context;
import android.view.View;

import com.jr.android.model.HomeModel;
import com.jr.android.ui.index.first.FirstFragment;
import com.jr.android.utils.RouteUtils;

import java.util.List;

/**
 * A tapped headline (its view's tag is its index in data.hot_tt) opens that headline's route.
 */
public final class HeadlineClickListener implements View.OnClickListener {
    public final HomeModel.DataBean data;
    public final FirstFragment fragment;
    public final HomeModel model;

    public HeadlineClickListener(HomeModel.DataBean data, FirstFragment fragment, HomeModel model) {
        this.data = data;
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        Context context = fragment.getContext();
        List<HomeModel.DataBean.HotBean> list = data.getHot_tt();
        // A detached fragment, a missing list or a tag that is not an Integer ends the click
        // silently.
        if (context == null || list == null || !(view.getTag() instanceof Integer)) return;
        int index = (Integer) view.getTag();
        // Indexes out of range are ignored, for example 3 in a three-item list, and so are entries
        // without a route.
        if (index < 0 || index >= list.size() || list.get(index).getRoute() == null) return;
        RouteUtils.INSTANCE.navigation(context, list.get(index).getRoute());
    }
}

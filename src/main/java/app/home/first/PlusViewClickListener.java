/*
 * Kotlin one-argument click callback for the home screen, where the clicked view's id picks the
 * action. The actions close the notice bar, scroll to the top, or follow a route taken from the
 * loaded home model. Route actions do nothing until the fragment has both a home model and an
 * activity, and unknown ids are ignored.
 */
package app.home.first;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import app.main.ViewIds;
import app.res.core.route.RouteInfo;

import com.jr.android.model.HomeModel;
import com.jr.android.ui.index.first.FirstPlusFragment;
import com.jr.android.utils.RouteUtils;
import com.jalvonia.www.R;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlusViewClickListener extends Lambda implements Function1 {
    public final FirstPlusFragment fragment;

    public PlusViewClickListener(FirstPlusFragment firstPlusFragment) {
        super(1);
        this.fragment = firstPlusFragment;
    }

    @Override
    public Object invoke(Object o) {
        invoke((View) o);
        // Returns Unit so the callback fits Function1's Object result.
        return Unit.INSTANCE;
    }

    public final void invoke(View view) {
        switch (view.getId()) {
            // The notice container is hidden, and its tag is set false to match the hidden state.
            case R.id.closeTv:
                LinearLayout linearLayout = (LinearLayout) this.fragment.getView().findViewById(ViewIds.noticeContainer);
                linearLayout.setVisibility(View.GONE);
                linearLayout = (LinearLayout) this.fragment.getView().findViewById(ViewIds.noticeContainer);
                linearLayout.setTag(Boolean.valueOf(false));
                return;
            case R.id.fab:
                this.fragment.scrollTop();
                return;
            // Only the first entry of the ms list is used, and a null or empty list means no
            // navigation. getData() and getMs() must be non-null once a home model exists.
            case R.id.moreContainer:
                HomeModel homeModel = this.fragment.getHomeModel();
                if (homeModel == null) {
                    return;
                }
                Collection list = homeModel.getData().getMs().getList();
                if (list == null || list.isEmpty()) {
                    return;
                }
                FragmentActivity activity = this.fragment.getActivity();
                if (activity != null) {
                    RouteUtils routeUtils = RouteUtils.INSTANCE;
                    // The cast requires the list to hold ListBeanX entries.
                    RouteInfo route = ((HomeModel.DataBean.AdBean.ListBeanX) homeModel.getData().getMs().getList().get(0)).getRoute();
                    routeUtils.navigation(activity, route);
                    return;
                }
                return;
            case R.id.noticeTv:
                this.fragment.getHomeModel();
                return;
            // Follows the floating ad's route, with the same home-model and activity checks as
            // moreContainer.
            case R.id.picIv:
                HomeModel homeModel3 = this.fragment.getHomeModel();
                if (homeModel3 == null) {
                    return;
                }
                FragmentActivity activity2 = this.fragment.getActivity();
                if (activity2 != null) {
                    RouteUtils routeUtils2 = RouteUtils.INSTANCE;
                    RouteInfo route2 = homeModel3.getData().getFloat_ad().getRoute();
                    routeUtils2.navigation(activity2, route2);
                    return;
                }
                return;
            default:
                return;
        }
    }
}

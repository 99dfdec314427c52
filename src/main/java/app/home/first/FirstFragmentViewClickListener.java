/*
 * Handles clicks on the home fragment's header views by view id. The close button hides the notice
 * bar, and the more, notice and floating picture views each open a route taken from the loaded
 * HomeModel. Each route case returns early when the model, its list or its route is missing, and
 * it navigates only while the fragment has an activity. Ids outside the four cases are ignored.
 */
package app.home.first;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.jr.android.model.HomeModel;
import com.jr.android.ui.index.first.FirstFragment;
import com.jr.android.utils.RouteUtils;
import app.main.ViewIds;
import com.jalvonia.www.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Collection;

/**
 * 首页的点击监听
 */

public final class FirstFragmentViewClickListener extends Lambda implements Function1 {
    public final FirstFragment fragment;

    public FirstFragmentViewClickListener(FirstFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override public Object invoke(Object o) {
        invoke((View) o);
        // Returns Unit so the generic Function1 caller gets Kotlin's no-value result.
        return Unit.INSTANCE;
    }

    public final void invoke(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        HomeModel.DataBean.HotBean floatAd;
        HomeModel.DataBean.AdBean ad;
        FragmentActivity activity;
        boolean empty;
        switch (view.getId()) {
            case R.id.closeTv: {
                LinearLayout noticeContainer = ((LinearLayout) fragment.getView().findViewById(ViewIds.noticeContainer));
                Intrinsics.checkExpressionValueIsNotNull(noticeContainer, "noticeContainer");
                noticeContainer.setVisibility(View.GONE);
                ((LinearLayout) fragment.getView().findViewById(ViewIds.noticeContainer)).setTag(false);
                break;
            }

            case R.id.moreContainer: {
                HomeModel model = fragment.getHomeModel();
                // Without a loaded model there is no route to open, so the click is dropped.
                if (model == null) return;
                ad = model.getData().getMs();
                Intrinsics.checkExpressionValueIsNotNull(ad, "data.ms");
                // A null or empty ms list drops the click; otherwise the route of its first entry,
                // index 0, is opened.
                empty = ad.getList() == null || ad.getList().isEmpty();
                if (empty) return;

                activity = fragment.getActivity();
                if (activity != null) {
                    RouteUtils.INSTANCE.navigation(activity, model.getData().getMs().getList().get(0).getRoute());
                }

                break;
            }

            case R.id.noticeTv: {
                HomeModel model = fragment.getHomeModel();
                if (model == null) return;
                // The hot list follows the same rule: when it is null or empty nothing happens,
                // otherwise the first hot entry's route is the notice target.
                empty = model.getData().getHot() == null || model.getData().getHot().isEmpty();
                if (empty) return;
                activity = fragment.getActivity();
                if (activity != null) {
                    RouteUtils.INSTANCE.navigation(activity, model.getData().getHot().get(0).getRoute());
                }

                break;
            }

            case R.id.picIv: {
                HomeModel model = fragment.getHomeModel();
                if (model == null) return;

                // The floating ad needs both the ad and its route to be present before navigating.
                floatAd = model.getData().getFloat_ad();
                if (floatAd == null) return;
                Intrinsics.checkExpressionValueIsNotNull(floatAd, "data.float_ad");
                if (floatAd .getRoute() == null) return;

                activity = fragment.getActivity();
                if (activity != null) {
                    RouteUtils.INSTANCE.navigation(activity, model.getData().getFloat_ad().getRoute());
                }

                break;
            }
        }
    }
}

/*
 * Feeds the province list widget. Every request is bound to the activity and aimed at the path
 * areacolor/area_level. The data list of each response replaces the activity's rows on refresh or
 * is appended to them on load-more.
 */
package ui.user.regional;

import com.jr.android.newModel.RegionalModel;
import com.jr.android.ui.user.regional.SelectorProvinceActivity;

import kotlin.collections.CollectionsKt;

import org.alnotia.http.HttpRequest;

import org.alnotia.core.widgets.RecyclerViewX;

/**
 * 列表加载回调
 */
public final class ProvinceListCallback extends RecyclerViewX.OnBindListener<RegionalModel> {
    public final SelectorProvinceActivity activity;

    public ProvinceListCallback(SelectorProvinceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void params(HttpRequest.RequestBuilder builder, boolean isRefresh) {
        builder.binder(activity);
    }

    @Override
    public void onRefresh(RegionalModel model) {
        // toMutableList builds a new list, so the activity gets its own list rather than the
        // model's.
        activity.setData(CollectionsKt.toMutableList(model.getData()));
    }

    @Override
    public void onLoadMore(RegionalModel model) {
        // Load-more appends instead of replacing, so earlier pages stay in place.
        activity.addData(CollectionsKt.toMutableList(model.getData()));
    }

    @Override
    public String url() {
        return "areacolor/area_level";
    }
}

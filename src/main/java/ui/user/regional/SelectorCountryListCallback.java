/*
 * Paged list binding for the county selector. It calls the area level endpoint with an area code;
 * a refresh result replaces the activity's list and a load-more result is appended to it.
 */
package ui.user.regional;

import com.jr.android.newModel.RegionalModel;
import com.jr.android.ui.user.regional.SelectorCountryActivity;

import kotlin.collections.CollectionsKt;

import org.alnotia.http.HttpRequest;

import org.alnotia.core.widgets.RecyclerViewX;

public final class SelectorCountryListCallback extends RecyclerViewX.OnBindListener<RegionalModel> {
    public final SelectorCountryActivity activity;

    public SelectorCountryListCallback(SelectorCountryActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RegionalModel model) {
        // The returned regions are copied into a new mutable list before being appended.
        activity.addData(CollectionsKt.toMutableList(model.getData()));
    }

    @Override
    public void onRefresh(RegionalModel model) {
        activity.setData(CollectionsKt.toMutableList(model.getData()));
    }

    @Override
    public void params(HttpRequest.RequestBuilder builder, boolean refresh) {
        // The area code is read from the activity's dataList parameter, defaulting to empty. The
        // refresh flag is ignored, so every page uses the same code.
        builder.binder(activity).addParams("area_code", (String) activity.getParams("dataList", ""));
    }

    @Override
    public String url() {
        return "areacolor/area_level";
    }
}

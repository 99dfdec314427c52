/*
 * Supplies the hour-list RecyclerViewX with its endpoint, its request parameters and its result
 * handling. A refresh replaces the data in the activity's adapter, and a load-more appends to it.
 */
package app.home.first;

import com.jr.android.newModel.HaodankuModel;
import com.jr.android.ui.index.first.HourListActivity;
import app.main.ViewIds;

import org.alnotia.http.HttpRequest;

import org.alnotia.core.widgets.RecyclerViewX;
import org.alnotia.core.widgets.RecyclerViewXX;

/**
 * 小时榜列表的数据加载
 */

public final class HourListDataCallback extends RecyclerViewX.OnBindListener<HaodankuModel> {
    public final HourListActivity activity;

    public HourListDataCallback(HourListActivity activity) {
        this.activity = activity;
    }

    @Override public String url() {
        return "goods/home_hot";
    }

    @Override public void params(HttpRequest.RequestBuilder builder, boolean refresh) {
        builder.binder(activity);
        builder.addParams("sale_type", "1");
        // min_id carries the page number read from the list's RecyclerViewX when each request is
        // built.
        builder.addParams("min_id", String.valueOf(((RecyclerViewXX) activity.findViewById(ViewIds.recyclerView)).getRecyclerViewX().getPageNumber()));
        builder.addParams("back", 20);
        builder.addParams("cid", 0);
        builder.addParams("cid", activity.getId());
    }

    @Override public void onRefresh(HaodankuModel model) {
        // Replaces the whole list with the items in model.data.data.
        activity.getAdapter().setNewData(model.data.data);
    }

    @Override public void onLoadMore(HaodankuModel model) {
        // Appends the new items after the ones already shown.
        activity.getAdapter().addData(model.data.data);
    }
}

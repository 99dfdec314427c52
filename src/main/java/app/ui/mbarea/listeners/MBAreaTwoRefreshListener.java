/*
 * Feeds the category goods list of MBAreaTwoActivity. Each request carries the area's column_id
 * from the activity's params, the category's column_second_id, the activity's current orderBy and
 * sort, and a page counter. The counter resets to 1 on refresh and follows each response's
 * next_page. A refresh replaces the adapter's data, and a load-more appends to it.
 */
package app.ui.mbarea.listeners;

import com.jr.android.newModel.GoodsList;
import com.jr.android.newModel.GoodsListModel;
import com.jr.android.newModel.SpecialData2;
import com.jr.android.ui.index.motherBody.MBAreaTwoActivity;

import org.alnotia.core.widgets.RecyclerViewXX;
import org.alnotia.core.widgets.RecyclerViewX;
import org.alnotia.http.HttpRequest;

import java.util.List;

import app.main.ViewIds;

/**
 * The goods of one category (products/list of its column_second_id in the area's column_id), in
 * the order the tabs chose (order_by / sort), paged.
 */
public final class MBAreaTwoRefreshListener extends RecyclerViewX.OnBindListener<GoodsListModel> {
    public final SpecialData2 item;
    public final MBAreaTwoActivity activity;
    public int page = 1;

    public MBAreaTwoRefreshListener(SpecialData2 item, MBAreaTwoActivity activity) {
        this.item = item;
        this.activity = activity;
    }

    @Override
    public String url() {
        return "products/list";
    }

    @Override
    public void params(HttpRequest.RequestBuilder builder, boolean isRefresh) {
        // A refresh restarts at page 1, so a newly chosen order is read from its first page.
        if (isRefresh) page = 1;
        builder.binder(activity)
                .addParams("column_id", activity.getParams("column_id", ""))
                .addParams("column_second_id", item.column_second_id == null ? "" : item.column_second_id)
                .addParams("order_by", activity.getOrderBy())
                .addParams("sort", activity.getSort())
                .addParams("page", page);
    }

    @Override
    public void onRefresh(GoodsListModel model) {
        List<GoodsList> data = model.getData();
        page = nextPage(model);
        if (data == null || data.isEmpty()) {
            // The adapter is cleared before the no-data state shows, so rows from an earlier order
            // or page do not stay visible.
            activity.getAdapter().setNewData(null);
            list().getRecyclerViewX().noData();
        } else {
            activity.getAdapter().setNewData(data);
        }
    }

    @Override
    public void onLoadMore(GoodsListModel model) {
        List<GoodsList> data = model.getData();
        page = nextPage(model);
        // An empty load-more ends loading more instead of appending.
        if (data == null || data.isEmpty()) {
            list().loadMoreEnd();
        } else {
            activity.getAdapter().addData(data);
        }
    }

    /**
     * Parses next_page. A parse failure falls back to page plus one, so page 1 with an empty
     * next_page gives 2.
     */
    private int nextPage(GoodsListModel model) {
        try {
            return Integer.parseInt(model.getNext_page());
        } catch (NumberFormatException e) {
            return page + 1;
        }
    }

    private RecyclerViewXX list() {
        // The list widget is looked up in the activity on every call instead of being held.
        return (RecyclerViewXX) activity.findViewById(ViewIds.rvXX);
    }
}

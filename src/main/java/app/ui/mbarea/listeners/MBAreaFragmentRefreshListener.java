/*
 * Feeds the paged goods list of one mother-and-baby tab. The list widget asks for the url and
 * request parameters, then hands back each parsed page as either a refresh or a load-more. The
 * tab's column ids come from the fragment's arguments. The page counter is the only state: it
 * resets to 1 on refresh and advances from each response's next_page. A refresh replaces the
 * fragment adapter's data and a load-more appends to it.
 */
package app.ui.mbarea.listeners;

import android.os.Bundle;

import com.jr.android.newModel.GoodsList;
import com.jr.android.newModel.GoodsListModel;
import com.jr.android.ui.index.motherBody.MBAreaListFragment;

import org.alnotia.core.widgets.RecyclerViewXX;
import org.alnotia.core.widgets.RecyclerViewX;
import org.alnotia.http.HttpRequest;

import java.util.List;

import app.main.ViewIds;

/** The goods of one tab (products/list of the tab's column_id / column_second_id), paged. */
public final class MBAreaFragmentRefreshListener extends RecyclerViewX.OnBindListener<GoodsListModel> {
    public final MBAreaListFragment fragment;
    public int page = 1;

    public MBAreaFragmentRefreshListener(MBAreaListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String url() {
        return "products/list";
    }

    @Override
    public void params(HttpRequest.RequestBuilder builder, boolean isRefresh) {
        // A refresh always asks for page 1.
        if (isRefresh) page = 1;
        Bundle args = fragment.getArguments();
        // Missing arguments send empty column ids rather than failing.
        builder.binder(fragment)
                .addParams("column_id", args == null ? "" : args.getString("column_id", ""))
                .addParams("column_second_id", args == null ? "" : args.getString("column_second_id", ""))
                .addParams("page", page);
    }

    @Override
    public void onRefresh(GoodsListModel model) {
        List<GoodsList> data = model.getData();
        // The counter advances even when the page comes back empty.
        page = nextPage(model);
        if (data == null || data.isEmpty()) {
            // An empty refresh shows the list's no-data state.
            list().getRecyclerViewX().noData();
        } else {
            fragment.getAdapter().setNewData(data);
        }
    }

    @Override
    public void onLoadMore(GoodsListModel model) {
        List<GoodsList> data = model.getData();
        page = nextPage(model);
        if (data == null || data.isEmpty()) {
            // An empty load-more tells the list there is nothing further.
            list().loadMoreEnd();
        } else {
            fragment.getAdapter().addData(data);
        }
    }

    /**
     * Parses next_page as an integer. A null, blank or non-numeric value falls back to the current
     * page plus one, so next_page "3" gives 3 and a null value on page 2 also gives 3.
     */
    private int nextPage(GoodsListModel model) {
        try {
            return Integer.parseInt(model.getNext_page());
        } catch (NumberFormatException e) {
            return page + 1;
        }
    }

    private RecyclerViewXX list() {
        // requireView throws if the fragment has no view, so this is only used from response
        // handlers.
        return (RecyclerViewXX) fragment.requireView().findViewById(ViewIds.rvXX);
    }
}

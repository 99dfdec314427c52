/*
 * Gives the list widget its url and parameters for one category tab and takes back each page.
 * column_id, column_second_id and cid come from the fragment's arguments, with defaults of empty,
 * empty and 0. A page counter, reset on refresh, follows next_page. Every page, empty or not, is
 * handed to the fragment's setData or addData, which decide how an empty list shows.
 */
package app.ui.xg.listeners;

import android.os.Bundle;

import com.jr.android.newModel.GoodsListModel;
import com.jr.android.ui.index.xg.XGListPlus2Fragment;

import org.alnotia.core.widgets.RecyclerViewX;
import org.alnotia.http.HttpRequest;

/**
 * The goods of one category tab of a ranking / best-seller page: products/list of the page's
 * column_id / column_second_id and the tab's cid, paged.
 */
public final class RefreshCallback extends RecyclerViewX.OnBindListener<GoodsListModel> {
    public final XGListPlus2Fragment fragment;
    public int page = 1;

    public RefreshCallback(XGListPlus2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String url() {
        return "products/list";
    }

    @Override
    public void params(HttpRequest.RequestBuilder builder, boolean isRefresh) {
        // A refresh restarts at page 1.
        if (isRefresh) page = 1;
        Bundle args = fragment.getArguments();
        builder.binder(fragment)
                .addParams("column_id", args == null ? "" : args.getString("column_id", ""))
                .addParams("column_second_id", args == null ? "" : args.getString("column_second_id", ""))
                .addParams("cid", args == null ? 0 : args.getInt("cid", 0))
                .addParams("page", page);
    }

    @Override
    public void onRefresh(GoodsListModel model) {
        // The counter advances before the data is handed over, even for an empty page.
        page = nextPage(model);
        fragment.setData(model.getData());
    }

    @Override
    public void onLoadMore(GoodsListModel model) {
        page = nextPage(model);
        fragment.addData(model.getData());
    }

    /**
     * Parses next_page; on failure uses page plus one, so page 4 with next_page "abc" gives 5.
     */
    private int nextPage(GoodsListModel model) {
        try {
            return Integer.parseInt(model.getNext_page());
        } catch (NumberFormatException e) {
            return page + 1;
        }
    }
}

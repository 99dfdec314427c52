/*
 * Supplies a list fragment with paged order history. url() names the endpoint and params() adds
 * the filter and search values to each request. The loaded model's data list replaces the list on
 * refresh and is appended on load more.
 */
package app.ui.user;

import com.jr.android.model.BTModel;
import com.jr.android.ui.user.BTHistoryListFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import org.alnotia.http.HttpRequest;
import org.alnotia.core.base.fragments.QuickListFragment;
import org.alnotia.core.widgets.RecyclerViewX;

public final class BtHistoryLoadCallback extends RecyclerViewX.OnBindListener<BTModel> {
    public final BTHistoryListFragment historyFragment;

    public BtHistoryLoadCallback(BTHistoryListFragment bTHistoryListFragment) {
        this.historyFragment = bTHistoryListFragment;
    }

    @Override
    public void onLoadMore(BTModel bTModel) {
        Intrinsics.checkParameterIsNotNull(bTModel, "model");
        QuickListFragment bTHistoryListFragment = this.historyFragment;
        List<BTModel.DataBean> list = bTModel.data;
        Intrinsics.checkExpressionValueIsNotNull(list, "model.data");
        // Load more throws if the data list is null before appending, while onRefresh passes data
        // to setData without a check.
        bTHistoryListFragment.addData(list);
    }

    @Override
    public void onRefresh(BTModel bTModel) {
        Intrinsics.checkParameterIsNotNull(bTModel, "model");
        this.historyFragment.setData(bTModel.data);
    }

    @Override
    public void params(HttpRequest.RequestBuilder requestBuilder, boolean isRefresh) {
        Intrinsics.checkParameterIsNotNull(requestBuilder, "builder");
        // Base parameters go in first and the two filters after, so every page request carries
        // both filters, whether it is a refresh or not.
        super.params(requestBuilder, isRefresh);
        // The status filter comes from the fragment's getType and the search text from
        // getSearchKey, both read fresh for each request.
        requestBuilder.addParams("order_status", this.historyFragment.getType()).addParams("search", this.historyFragment.getSearchKey());
    }

    @Override
    public String url() {
        return "/areacolor/my_order";
    }
}

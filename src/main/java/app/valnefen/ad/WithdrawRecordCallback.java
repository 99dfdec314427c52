/*
 * Pages the red packet record endpoint into WithdrawDetailActivity's adapter. A refresh replaces
 * the list, and a load-more appends the next page to it.
 */
package app.valnefen.ad;

import com.jr.android.newModel.MoneyRecordModel;
import com.jr.android.ui.valnefen.yyyPlus.WithdrawDetailActivity;

import kotlin.collections.CollectionsKt;
import org.alnotia.http.HttpRequest;
import org.alnotia.core.widgets.RecyclerViewX;

public final class WithdrawRecordCallback extends RecyclerViewX.OnBindListener<MoneyRecordModel> {
    public final WithdrawDetailActivity activity;

    public WithdrawRecordCallback(WithdrawDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public String url() {
        return "adshake/red_record";
    }

    @Override
    public void params(HttpRequest.RequestBuilder builder, boolean refresh) {
        // Passes the activity to the request builder's binder and adds no other parameters.
        builder.binder(activity);
    }

    @Override
    public void onRefresh(MoneyRecordModel model) {
        // A mutable copy is handed over so that later addData calls can append to the list the
        // adapter holds.
        activity.getAdapter().setNewData(CollectionsKt.toMutableList(model.getData()));
    }

    @Override
    public void onLoadMore(MoneyRecordModel model) {
        activity.getAdapter().addData(CollectionsKt.toMutableList(model.getData()));
    }
}

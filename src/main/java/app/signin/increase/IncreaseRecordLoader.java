/*
 * List loader for the increase record screen, filtered by the activity's current type, which is
 * sent with each request. On refresh the adapter gets the rows, or the list shows its no-data
 * state. Load-more pages are not applied.
 */
package app.signin.increase;

import com.jr.android.newModel.IncreaseRecordModel;
import com.jr.android.ui.signinRedpacket.IncreaseRecordActivity;

import app.main.ViewIds;

import org.alnotia.http.HttpRequest;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.core.widgets.RecyclerViewX;
import org.alnotia.core.widgets.RecyclerViewXX;

public final class IncreaseRecordLoader extends RecyclerViewX.OnBindListener<IncreaseRecordModel> {
    
    public final IncreaseRecordActivity activity;
    
    public IncreaseRecordLoader(IncreaseRecordActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public String url() {
        return "earn_gold_coins/gift_increase_record";
    }

    @Override
    public void onRefresh(IncreaseRecordModel model) {
        // Only the model is null-checked; its data list must also be non-null.
        Intrinsics.checkParameterIsNotNull(model, "model");
        // An empty result shows the no-data state, which also clears the adapter's previous rows.
        if (!model.getData().isEmpty()) {
            activity.getAdapter().setNewData(model.getData());
        }else {
            RecyclerViewXX recyclerViewXX = activity.findViewById(ViewIds.rvXX);
            recyclerViewXX.getRecyclerViewX().noData();
        }
    }

    @Override
    public void params(HttpRequest.RequestBuilder builder, boolean refresh) {
        Intrinsics.checkParameterIsNotNull(builder, "builder");
        // getType is read at request time, so RecordTabListener must set the type before calling
        // refresh for the new tab's records to load.
        builder.binder(activity.getActivity())
                .addParams("type", activity.getType());
    }

    @Override
    public void onLoadMore(IncreaseRecordModel model) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        
    }
}

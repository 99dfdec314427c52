/*
 * List loader for the increase center screen. It supplies the endpoint path and the request
 * binder. On refresh it fills the activity's adapter with the returned rows or shows the list's
 * no-data state. Load-more results are accepted but not applied.
 */
package app.signin.increase;

import com.jr.android.newModel.IncreaseCenterModel;
import com.jr.android.ui.signinRedpacket.IncreaseCenterActivity;

import app.main.ViewIds;

import org.alnotia.http.HttpRequest;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.core.widgets.RecyclerViewX;
import org.alnotia.core.widgets.RecyclerViewXX;

public final class IncreaseCenterLoader extends RecyclerViewX.OnBindListener<IncreaseCenterModel> {
    
    public final IncreaseCenterActivity activity;

    public IncreaseCenterLoader(IncreaseCenterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public String url() {
        return "earn_gold_coins/gift_giving_center";
    }

    @Override
    public void onRefresh(IncreaseCenterModel model) {
        // Only the model is null-checked; model.getData() must also be non-null for the isEmpty
        // call.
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
        // No extra query parameters are added, so every refresh requests the same list.
        builder.binder(activity);
    }

    @Override
    public void onLoadMore(IncreaseCenterModel model) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        
    }
}

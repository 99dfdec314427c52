/*
 * Paged binding for PriviegeFragment's feedback list against "cjkm/get_feedbacklist". A refresh
 * replaces the adapter's items with the model's data, and a load-more appends to them. Every
 * request is bound to the fragment itself rather than to its activity, and no page or filter
 * parameters are added here.
 */
package app.privilege.dialogs;

import com.jr.android.newModel.TequanFeedbackModel;
import com.jr.android.ui.privilege.PriviegeFragment;

import org.alnotia.core.widgets.RecyclerViewX;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.http.HttpRequest;

/**
 * 反馈列表
 */
public final class FeedbackListCallback extends RecyclerViewX.OnBindListener<TequanFeedbackModel> {

    public final PriviegeFragment fragment;

    public FeedbackListCallback(PriviegeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onLoadMore(TequanFeedbackModel model) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        // addData appends, so items from earlier pages stay ahead of the new ones.
        fragment.getFeedbackAdapter().addData(model.getData());
    }

    @Override
    public void onRefresh(TequanFeedbackModel model) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        fragment.getFeedbackAdapter().setNewData(model.getData());
    }

    @Override
    public void params(HttpRequest.RequestBuilder builder, boolean isLoadMore) {
        Intrinsics.checkParameterIsNotNull(builder, "builder");
        builder.binder(fragment);
    }

    @Override
    public String url() {
        return "cjkm/get_feedbacklist";
    }
}

package app.home.first;

import android.os.Bundle;

import app.api.endpoints.ApiUrls;
import org.alnotia.http.HttpRequest.RequestBuilder;
import com.jr.android.newModel.HaodankuModel;
import com.jr.android.ui.index.first.OtherFragment;
import org.alnotia.core.widgets.RecyclerViewX;

/**
 * Fills the fragment's past-hour strip with the hot goods of its category.
 */
public final class HourGoodsListCallback extends RecyclerViewX.OnBindListener<HaodankuModel> {

    public final OtherFragment fragment;

    public HourGoodsListCallback(OtherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(HaodankuModel model) {
        fragment.getHourRvAdapter().setNewData(model.data.data);
    }

    @Override
    public void params(RequestBuilder builder, boolean isRefresh) {
        builder.binder(fragment);
        // Without arguments, or without "id", cid is sent empty.
        Bundle arguments = fragment.getArguments();
        builder.addParams("cid", arguments == null ? "" : arguments.getString("id", ""));
    }

    @Override
    public String url() {
        return ApiUrls.homeHot;
    }
}

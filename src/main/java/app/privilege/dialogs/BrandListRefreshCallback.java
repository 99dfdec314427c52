/*
 * Binds PriviegeCenterFragment's brand list RecyclerViewX to "cjkm/km_catebrandlist2". params
 * binds each request to the fragment's activity and adds no parameters. onRefresh replaces the
 * brank adapter's data with the model's list. No onLoadMore override is given here.
 */
package app.privilege.dialogs;

import com.jr.android.newModel.TequanBrandData;
import com.jr.android.newModel.TequanBrandModel;
import com.jr.android.ui.privilege.PriviegeCenterFragment;

import java.util.List;

import org.alnotia.core.widgets.RecyclerViewX;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.http.HttpRequest;

/**
 * 品牌列表
 */
public final class BrandListRefreshCallback extends RecyclerViewX.OnBindListener<TequanBrandModel> {
    public final PriviegeCenterFragment fragment;

    public BrandListRefreshCallback(PriviegeCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(TequanBrandModel model) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        List<TequanBrandData> tequanBrand_list = model.getData();
        // A null list leaves the adapter's current items unchanged, while an empty list clears
        // them.
        if (tequanBrand_list != null)
            fragment.getBrankAdapter().setNewData(tequanBrand_list);
    }

    @Override
    public void params(HttpRequest.RequestBuilder builder, boolean isLoadMore) {
        Intrinsics.checkParameterIsNotNull(builder, "builder");
        builder.binder(fragment.getActivity());
    }

    @Override
    public String url() {
        return "cjkm/km_catebrandlist2";
    }
}

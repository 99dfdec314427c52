/*
 * Fills PriviegeFragment's brand adapter from "cjkm/km_catebrandlist", sending the fragment's
 * current cate_id. On refresh it takes the brand_list of the first data entry only. It then always
 * asks the fragment to show the update dialog with the user's join_count.
 * CategoryTabSelectListener changes cate_id and triggers the refresh that ends up here.
 */
package app.privilege.dialogs;

import com.jr.android.App;
import com.jr.android.newModel.TequanBrand;
import com.jr.android.newModel.TequanBrandData;
import com.jr.android.newModel.TequanBrandModel;
import com.jr.android.ui.privilege.PriviegeFragment;

import java.util.List;

import org.alnotia.core.widgets.RecyclerViewX;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.http.HttpRequest;

/**
 * 品牌分类 品牌列表
 */
public final class CategoryBrandListCallback extends RecyclerViewX.OnBindListener<TequanBrandModel> {
    public final PriviegeFragment fragment;

    public CategoryBrandListCallback(PriviegeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(TequanBrandModel model) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        List<TequanBrandData> data = model.getData();
        // Null or empty data yields null, so the adapter keeps its items. If data holds two
        // categories, only the first one's brands are used.
        List<TequanBrand> brand_list = (data == null || data.isEmpty()) ? null : data.get(0).getBrand_list();
        if (brand_list != null)
            fragment.getBrankAdapter().setNewData(brand_list);

        // Runs on every refresh, even when no brands arrived; a join_count of 5 is passed as "5".
        fragment.showUpdateDialog(String.valueOf(App.Companion.getInstance().userInfo().data.pay_info.join_count));

    }

    @Override
    public void params(HttpRequest.RequestBuilder builder, boolean isLoadMore) {
        Intrinsics.checkParameterIsNotNull(builder, "builder");
        // cate_id is read when the request is built, so it must be set before the refresh.
        builder.binder(fragment.getActivity())
                .addParams("cate_id", fragment.getCateId());
    }

    @Override
    public String url() {
        return "cjkm/km_catebrandlist";
    }
}

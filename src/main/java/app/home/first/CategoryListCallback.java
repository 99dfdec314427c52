package app.home.first;

import android.os.Bundle;

import org.alnotia.http.HttpRequest.RequestBuilder;
import com.jr.android.newModel.SuperCategoryModel;
import com.jr.android.ui.index.first.OtherFragment;
import kotlin.jvm.internal.Intrinsics;
import org.alnotia.core.widgets.RecyclerViewX;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the fragment's menu with the subcategories of the selected category.
 */
public final class CategoryListCallback extends RecyclerViewX.OnBindListener<SuperCategoryModel> {

    public final OtherFragment fragment;

    public CategoryListCallback(OtherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(SuperCategoryModel model) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        // Flattens the children of every category in order and keeps at most 10. For example,
        // categories with 6 and 7 children give all 6, then the first 4 of the second.
        List<SuperCategoryModel.DataBean.ChildBean> data = new ArrayList<>();
        for (SuperCategoryModel.DataBean databean : model.data) {
            // Stops before the next category once the inner loop has reached the cap.
            if (data.size() >= 10) break;
            for (SuperCategoryModel.DataBean.ChildBean mc : databean.child) {
                data.add(mc);
                if (data.size() >= 10) break;
            }
        }

        fragment.getMenuAdapter().setNewData(data);
    }

    @Override
    public void onLoadMore(SuperCategoryModel superCategoryModel) {

    }

    @Override
    public void params(RequestBuilder builder, boolean isRefresh) {
        Intrinsics.checkParameterIsNotNull(builder, "builder");
        builder.binder(fragment);
        // The fragment must have arguments, or this throws. A missing "id" sends the default value
        // as cat_id.
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            Intrinsics.throwNpe();
        }
        String id = arguments.getString("id", "");
        Intrinsics.checkExpressionValueIsNotNull(id, "arguments!!.getString(\"id\", \"\")");
        builder.addParams("cat_id", id);
    }

    @Override
    public String url() {
        return "goods/categoryHaodanke";
    }
}

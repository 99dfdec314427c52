package app.home.first;

import org.alnotia.http.HttpRequest.RequestBuilder;
import com.jr.android.newModel.GoodsList;
import com.jr.android.newModel.GoodsListModel;
import com.jr.android.newModel.SpecialData;
import com.jr.android.ui.index.first.FirstFragment;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import org.alnotia.core.widgets.RecyclerViewX;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Loads a fixed product column and shows its first three non-ad goods as the flash sale.
 */
public final class FlashSaleCallback extends RecyclerViewX.OnBindListener<GoodsListModel> {

    public final FirstFragment fragment;

    /**
     * params resets this to 1 on every refresh.
     */
    public int page = 1;

    public final int getPage() {
        return page;
    }

    public final void setPage(int page) {
        this.page = page;
    }

    public FlashSaleCallback(FirstFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(GoodsListModel it) {
        Intrinsics.checkParameterIsNotNull(it, "model");
        // Null or empty data leaves the current flash sale list untouched.
        if (it.getData() != null && it.getData().size() > 0) {

            // goods that are not ads
            Collection withoutAds = new ArrayList();
            int index = 0;
            for (Object item : it.getData()) {
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                index++;
                // Items whose isAd equals 1 are dropped. For example, ad, A, B, ad, C, D leaves A,
                // B, C, D, and the next loop keeps A, B, C.
                if (((GoodsList) item).getIsAd() != 1) {
                    withoutAds.add(item);
                }
            }

            // the first three of them go to the flash sale list
            List firstThree = new ArrayList();
            index = 0;
            for (Object item : withoutAds) {
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                // Keeps at most three items. Fewer non-ad goods give a shorter list.
                if (index < 3) {
                    firstThree.add(item);
                }
                index++;
            }

            Collection rest = new ArrayList();
            for (Object item : it.getData()) {
                if (!firstThree.contains((GoodsList) item)) {
                    rest.add(item);
                }
            }
            fragment.getFlashSaleAdapter().setNewData(firstThree);
            return;
        }
    }

    @Override
    public void onLoadMore(GoodsListModel it) {
        Intrinsics.checkParameterIsNotNull(it, "model");
    }

    @Override
    public void params(RequestBuilder builder, boolean isRefresh) {
        Intrinsics.checkParameterIsNotNull(builder, "builder");
        if (isRefresh) {
            page = 1;
        }

        // column_id is always "4". The request is bound to the fragment's activity.
        RequestBuilder request = builder.binder(fragment.getActivity())
                .addParams("column_id", "4");

        SpecialData selectItem = fragment.getSelectItem();
        String columnSecondId;
        // Falls back to "9" when nothing is selected or the selection has no second column id.
        if (selectItem == null || (columnSecondId = selectItem.getColumn_second_id()) == null) {
            columnSecondId = "9";
        }

        request.addParams("column_second_id", columnSecondId)
                .addParams("page", page);


    }

    @Override
    public String url() {
        return "products/list";
    }
}

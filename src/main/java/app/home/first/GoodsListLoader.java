/*
 * Feeds the flash-sale list of the home fragment from the products/list endpoint. params builds
 * each request, and onRefresh or onLoadMore take the parsed response. The page field carries the
 * next page number between those calls. A refresh resets the page to 1 and replaces the adapter
 * contents; a load-more appends to them.
 */
package app.home.first;

import com.jr.android.newModel.GoodsList;
import com.jr.android.newModel.GoodsListModel;
import com.jr.android.newModel.SpecialData;
import com.jr.android.ui.index.first.FirstPlusFragment;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import org.alnotia.http.HttpRequest;
import org.alnotia.core.widgets.RecyclerViewX;

import java.util.ArrayList;
import java.util.Collection;

public final class GoodsListLoader extends RecyclerViewX.OnBindListener<GoodsListModel> {

    public final FirstPlusFragment fragment;
    public int page;

    public GoodsListLoader(FirstPlusFragment firstPlusFragment) {
        this.fragment = firstPlusFragment;
        this.page = 1;
    }

    public final int getPage() {
        return this.page;
    }

    @Override
    public void onLoadMore(GoodsListModel goodsListModel) {
        Intrinsics.checkParameterIsNotNull(goodsListModel, "model");
        // The server's next_page is used when present; otherwise the counter steps on, for example
        // 2 becomes 3. A non-numeric next_page makes parseInt throw NumberFormatException.
        this.page = goodsListModel.getNext_page() != null ? Integer.parseInt(goodsListModel.getNext_page()) : this.page + 1;
        // An empty or null page still advances the counter but leaves the adapter untouched.
        if (goodsListModel.getData() == null || goodsListModel.getData().size() <= 0) {
            return;
        }
        this.fragment.getFlashSaleAdapter().addData(goodsListModel.getData());
    }

    @Override
    public void onRefresh(GoodsListModel goodsListModel) {
        Intrinsics.checkParameterIsNotNull(goodsListModel, "model");
        this.page = goodsListModel.getNext_page() != null ? Integer.parseInt(goodsListModel.getNext_page()) : this.page + 1;
        if (goodsListModel.getData() == null || goodsListModel.getData().size() <= 0) {
            return;
        }
        // drop ads, then show only the first three items
        Iterable<GoodsList> data = goodsListModel.getData();
        ArrayList noAds = new ArrayList();
        int index = 0;
        // For example, items [ad, A, B, C, D] give noAds [A, B, C, D] and firstThree [A, B, C].
        // When there are fewer than three non-ad items, all of them are kept.
        for (GoodsList goodsList : data) {
            int nextIndex = index + 1;
            // Guards the running index against int overflow, as Kotlin's indexed iteration does.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            boolean notAd = goodsList.getIsAd() != 1;
            if (notAd) {
                noAds.add(goodsList);
            }
            index = nextIndex;
        }
        ArrayList firstThree = new ArrayList();
        int position = 0;
        for (Object item : noAds) {
            int nextPosition = position + 1;
            if (position < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            boolean inFirstThree = position < 3;
            if (inFirstThree) {
                firstThree.add(item);
            }
            position = nextPosition;
        }
        Iterable<GoodsList> data2 = goodsListModel.getData();
        Collection rest = new ArrayList();
        for (GoodsList goodsList : data2) {
            if (true ^ firstThree.contains(goodsList)) {
                rest.add(goodsList);
            }
        }
        // Replaces rather than appends, so a refresh drops items from earlier pages.
        this.fragment.getFlashSaleAdapter().setNewData(firstThree);
    }

    @Override
    public void params(HttpRequest.RequestBuilder requestBuilder, boolean refresh) {
        Intrinsics.checkParameterIsNotNull(requestBuilder, "builder");
        // Resetting here means a refresh always asks for page 1, whatever the previous response
        // set.
        if (refresh) {
            this.page = 1;
        }
        HttpRequest.RequestBuilder addParams = requestBuilder.binder(this.fragment.getActivity()).addParams("column_id", "4");
        SpecialData selectItem = this.fragment.getSelectItem();
        String columnSecondId;
        // Without a selected item, or when the item has no second column id, the request falls
        // back to column_second_id "9"; column_id is always "4".
        if (selectItem == null || (columnSecondId = selectItem.getColumn_second_id()) == null) {
            columnSecondId = "9";
        }
        addParams.addParams("column_second_id", columnSecondId).addParams("page", this.page);
    }

    public final void setPage(int page) {
        this.page = page;
    }

    @Override
    public String url() {
        return "products/list";
    }

}

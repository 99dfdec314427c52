/*
 * Sends the goods-detail screen's HTTP requests and hands each response to a dedicated callback
 * class, which keeps a reference back to this presenter and reaches the view through getView.
 * Every request is built with HttpRequest.RequestBuilder and bound to the activity via binder,
 * mostly against relative paths. The constructor links the view to this presenter after both the
 * view and activity fields are assigned.
 */
package app.goods.detail.view;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.jr.android.ui.goods.GoodsDetailsActivity;
import com.jr.android.utils.PhoneUtils;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.http.HttpRequest;

/**
 * 商品详情 Presenter实现类
 */
public final class GoodsDetailPresenterImpl implements GoodsDetailPresenter {

    /**
     * Flag exposed through isLoadEnd and setLoadEnd; it starts as false.
     */
    public boolean loadEnd;

    @NonNull
    public GoodsDetailView view;

    @NonNull
    public GoodsDetailsActivity activity;

    /**
     * No start-up work is done; each request is triggered explicitly by its own method.
     */
    @Override
    public void start() {

    }


    @Override
    public void requestDetail(@NonNull String itemId, @NonNull String type) {
        // The Intrinsics checks throw on a null argument before any request is built; the values
        // are then sent under the goods_id and site keys.
        Intrinsics.checkParameterIsNotNull(itemId, "itemId");
        Intrinsics.checkParameterIsNotNull(type, "type");

        new HttpRequest.RequestBuilder("goods/goods_detail")
                .binder(activity)
                .addParams("goods_id", itemId)
                .addParams("site", type)
                .enqueue(new GoodsDetailCallback(this));
    }

    @Override
    public void requestCollect(@NonNull String itemId, @NonNull String site) {
        Intrinsics.checkParameterIsNotNull(itemId, "itemId");
        Intrinsics.checkParameterIsNotNull(site, "site");

        // Adding uses the itemid parameter key, whereas detail and uncollect send goods_id, so
        // keep the keys per endpoint when editing.
        new HttpRequest.RequestBuilder("collect/add_collect")
                .binder(activity)
                .addParams("itemid", itemId)
                .addParams("site", site)
                .enqueue(new CollectStatusCallback(this));
    }

    @Override
    public void requestUnCollect(@NonNull String itemId, @NonNull String site) {
        Intrinsics.checkParameterIsNotNull(itemId, "itemId");
        Intrinsics.checkParameterIsNotNull(site, "site");

        new HttpRequest.RequestBuilder("collect/uncollect")
                .binder(activity)
                .addParams("goods_id", itemId)
                .addParams("site", site)
                .enqueue(new UnCollectCallback(this));
    }

    @Override
    public void requestRecommend(@NonNull String itemId) {
        Intrinsics.checkParameterIsNotNull(itemId, "itemId");

        new HttpRequest.RequestBuilder("goods/related_suggest")
                .binder(activity)
                .addParams("goods_id", itemId)
                .enqueue(new RecommendGoodsCallback(this));
    }

    @Override
    public void requestGoodsPic(@NonNull String goodsId) {
        Intrinsics.checkParameterIsNotNull(goodsId, "goodsId");

        // This absolute URL bypasses the relative paths used elsewhere. The goods id is spliced
        // into the JSON in the data query parameter, and the other query values are passed through
        // exactly as written.
        String url = "https://h5api.m.taobao.com/h5/mtop.taobao.detail.getdesc/6.0/?jsv=2.4.11&appKey" +
                "=YOUR_APP_KEY&t=1541515546003&sign=YOUR_SIGN&api=mtop.taobao" +
                ".detail.getdesc&v=6.0&type=jsonp&dataType=jsonp&timeout=20000&callback=mtopjson" +
                "p1&data={\"id\":\"" + goodsId + "\",\"type\":\"1\",\"f\":\"TB15fWEnNTpK1RjSZFM8qvG_Vla\"}";
        new HttpRequest.RequestBuilder(url)
                .binder(activity)
                .enqueue(new GoodsPicCallback(this));
    }

    @Override
    public void requestVirtualData(@NonNull String minPrice, @NonNull String maxPrice) {
        Intrinsics.checkParameterIsNotNull(minPrice, "minPrice");
        Intrinsics.checkParameterIsNotNull(maxPrice, "maxPrice");

        new HttpRequest.RequestBuilder("virture/index")
                .binder(activity)
                .addParams("min_price", minPrice)
                .addParams("max_price", maxPrice)
                .enqueue(new VirtualCallback(this));
    }

    @SuppressLint("MissingPermission")
    @Override
    public void requestYoulike() {
        // Unlike LorreTecPresenterImpl, the IMEI is sent with this request.
        String imei;

        // 获取 IMEI 失败时使用空串
        try {
            // A null IMEI also fails the check below and lands in the catch.
            imei = PhoneUtils.getIMEI();
            Intrinsics.checkExpressionValueIsNotNull(imei, "PhoneUtils.getIMEI()");
        } catch (Exception e) {
            imei = "";
        }

        // Always asks for the first page of 10 items under a fixed site value; no paging state is
        // kept here.
        new HttpRequest.RequestBuilder("goods/you_also_like")
                .binder(activity)
                .addParams("site", "haodanku")
                .addParams("page_size", 10)
                .addParams("page", 1)
                .addParams("imei", imei)
                .enqueue(new YoulikeGoodsCallback(this));
    }

    @Override
    public void requestDownloadVideo(@NonNull String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        // The URL is used as given, and the builder's breakpoint download mode is turned on;
        // DownloadVideoCallback receives the outcome.
        new HttpRequest.RequestBuilder(url)
                .binder(activity)
                .downloadBreakpoint(true)
                .enqueue(new DownloadVideoCallback(this));
    }


    public final boolean isLoadEnd() {
        return this.loadEnd;
    }

    public final void setLoadEnd(boolean loadEnd) {
        this.loadEnd = loadEnd;
    }

    @NonNull
    public final GoodsDetailsActivity getActivity() {
        return this.activity;
    }

    public final void setActivity(@NonNull GoodsDetailsActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "<set-?>");
        this.activity = activity;
    }

    @NonNull
    public final GoodsDetailView getView() {
        return this.view;
    }

    public final void setView(@NonNull GoodsDetailView view) {
        Intrinsics.checkParameterIsNotNull(view, "<set-?>");
        this.view = view;
    }

    /**
     * Both fields are assigned before setPresenter, so the view sees a fully set presenter if it
     * calls back during linking.
     */
    public GoodsDetailPresenterImpl(@NonNull GoodsDetailsActivity activity, @NonNull GoodsDetailView view) {
        super();
        this.activity = activity;
        this.view = view;
        this.view.setPresenter(this);
    }
}

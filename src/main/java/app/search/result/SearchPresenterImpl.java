/*
 * Presenter that sends goods search requests on behalf of the search result activity and routes
 * each response through a SearchCallback back to the view. The constructor registers this
 * presenter with its view. The callback reads the view through getView when the response arrives,
 * so calling setView while a request is in flight sends that result to the new view.
 */
package app.search.result;

import com.jr.android.ui.searchResult.SearchResultActivity;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.http.HttpRequest.RequestBuilder;

public final class SearchPresenterImpl implements SearchPresenter{




    public SearchResultActivity activity;
    public SearchView view;


    public SearchPresenterImpl(SearchResultActivity activity,SearchView view) {
        super();
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.activity = activity;
        this.view = view;


        // Registering during construction gives the view its presenter before any search can be
        // requested.
        view.setPresenter(this);

    }

    public final SearchResultActivity getActivity() {
        return activity;
    }

    public final SearchView getView() {
        return view;
    }

    /**
     * Starting the presenter does nothing. Searches begin only through requestSearch.
     */
    @Override
    public void start() {

    }


    @Override
    public  void requestSearch(String mSite, String mPage, String sSearchKey,
                               String orderBy,String sort,String couponOnly){
        // Every argument must be non-null, and a null throws before any request is built. Empty
        // strings pass the checks.
        Intrinsics.checkParameterIsNotNull(mSite, "site");
        Intrinsics.checkParameterIsNotNull(mPage, "page");
        Intrinsics.checkParameterIsNotNull(sSearchKey, "keyword");
        Intrinsics.checkParameterIsNotNull(orderBy, "order_by");
        Intrinsics.checkParameterIsNotNull(sort, "sort");
        Intrinsics.checkParameterIsNotNull(couponOnly, "coupon");

        // The request is bound to the activity and sent to goods/goods_search with the caller's
        // values. page_size is always 10, whatever the caller passes.
        new RequestBuilder("goods/goods_search").binder(activity)
                .addParams("site", mSite)
                .addParams("page", mPage)
                .addParams("keyword", sSearchKey)
                .addParams("order_by", orderBy)
                .addParams("sort", sort)
                .addParams("coupon", couponOnly)
                .addParams("page_size", 10)
                .enqueue(new SearchCallback(this));
    }

    public final void setActivity(SearchResultActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "<set-?>");
        this.activity = activity;
    }

    public final void setView(SearchView view) {
        Intrinsics.checkParameterIsNotNull(view, "<set-?>");
        this.view = view;
    }
}

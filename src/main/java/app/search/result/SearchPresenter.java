/*
 * Presenter contract whose one added call starts a goods search with paging, sort order and coupon
 * filter.
 */
package app.search.result;

import org.alnotia.core.mvp.BasePresenter;

public interface SearchPresenter extends BasePresenter {




    void requestSearch(String mSite, String mPage, String sSearchKey,
                                  String orderBy,String sort,String couponOnly);
}

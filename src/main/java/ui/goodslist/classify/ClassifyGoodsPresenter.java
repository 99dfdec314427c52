/*
 * Presenter contract for the classify goods screen: the banner picture request and the paged goods
 * search.
 */
package ui.goodslist.classify;

import org.alnotia.core.mvp.BasePresenter;

public interface ClassifyGoodsPresenter extends BasePresenter {
    void requestPic(String str);

    void requestSearch(String str, String str2, String str3, int i, String str4, String str5);
}

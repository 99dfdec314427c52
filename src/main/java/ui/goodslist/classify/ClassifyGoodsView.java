/*
 * Callbacks the classified goods screen implements: getPicSuc and getSearchSuc take successful
 * replies, and requestError reports failed or non-success ones.
 */
package ui.goodslist.classify;

import com.jr.android.newModel.ClassifyGoodsPicModel;
import com.jr.android.newModel.GoodsListModel;

import org.alnotia.core.mvp.BaseView;

public interface ClassifyGoodsView extends BaseView<ClassifyGoodsPresenter> {
    void getPicSuc(ClassifyGoodsPicModel classifyGoodsPicModel);

    void getSearchSuc(GoodsListModel goodsListModel);

    void requestError();
}

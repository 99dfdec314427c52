/*
 * Callbacks the Pdd request callbacks use to deliver successful home, category and goods-list
 * models to the screen.
 */
package app.pdd.listeners;

import com.jr.android.model.JDPModel;
import com.jr.android.newModel.GoodsListModel;
import com.jr.android.newModel.HomeCategoryModel;

import org.alnotia.core.mvp.BaseView;

public interface PddView extends BaseView<PddPresenter> {

    public void getPddSuc(JDPModel model);

    public void getPddCategorySuc(HomeCategoryModel model);

    public void getPddGoodsListSuc(GoodsListModel model);// 拼多多推荐，查询分类的商品列表

}

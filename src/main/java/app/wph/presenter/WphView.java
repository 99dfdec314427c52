/*
 * Success callbacks, one for each kind of vph data, that the presenter's response handlers call;
 * the presenter reaches the view through setPresenter.
 */
package app.wph.presenter;

import com.jr.android.model.JDPModel;
import com.jr.android.newModel.GoodsListModel;
import com.jr.android.newModel.HomeCategoryModel;

import org.alnotia.core.mvp.BaseView;

public interface WphView extends BaseView<WphPresenter> {

    //首页唯品会数据获取成功
    void getVphSuc(JDPModel model);

    //获取唯品会分类列表
    void getVphCategorySuc(HomeCategoryModel model);

    //获取商品列表
    void getVphGoodsListSuc(GoodsListModel model);

}

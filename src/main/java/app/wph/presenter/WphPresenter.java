/*
 * Declares the four requests the vph screen's presenter makes; results come back through the
 * matching WphView methods.
 */
package app.wph.presenter;

import org.alnotia.core.mvp.BasePresenter;

public interface WphPresenter extends BasePresenter {

    //请求首页唯品会数据
    void requestVph();

    //请求唯品会商品分类
    void requestVphCategory();

    //请求分类下的商品列表
    void requestVphCategoryDetails(String category_id, int page);

    //获取推荐列表
    void requestVphRecommendList();
}

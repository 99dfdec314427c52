package app.home.first;

import org.alnotia.core.mvp.BasePresenter;

/**
 * Presenter side of the home screen; pairs with HomeView.
 */
public interface HomePresenter extends BasePresenter {

    /**
     * @return void
     * @method 功能：请求首页数据
     */
    void requestHome();

}

/*
 * Presenter contract for the Pdd screen, with one method for each request it can start.
 */
package app.pdd.listeners;

import org.alnotia.core.mvp.BasePresenter;

public interface PddPresenter extends BasePresenter {


    void requestPdd();

    void requestPddCategory();

    void requestPddCategoryDetails(String summarized,int page);

    void requestPddRecommendList();


}

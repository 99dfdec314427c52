/*
 * Presenter contract with requestTaobao for the screen data and requestYoulike for a numbered
 * page.
 */
package app.taobao;

import org.alnotia.core.mvp.BasePresenter;

public interface TaoBaoPresenter extends BasePresenter {

    void requestTaobao();
    void requestYoulike(int i);
}

/*
 * Declares the user-center requests for ads, user data and QuDai data.
 */
package app.ui.user;

import org.alnotia.core.mvp.BasePresenter;

public interface UserCenterPresenter extends BasePresenter {
    void requestAd();

    void requestData();

    void requestQuDai();
}

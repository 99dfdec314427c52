package app.privilege.dialogs;

import org.alnotia.core.mvp.BasePresenter;

/**
 * Requests of the privilege tab; each answer goes to the CenterView. start() loads the privilege adverts.
 */
public interface CenterPresenter extends BasePresenter {
    /** The user's savings summary (cjkm/user_kminfo). */
    void requestUserInfo();

    /** The brand categories of the tabs (cjkm/km_category). */
    void requestCategory();

    /** The hot brands of the rank list (cjkm/peoplehot). */
    void requestRank();
}

/*
 * Presenter calls that load all categories, or the details of one category by cat_id.
 */
package app.seltanor.category;

import org.alnotia.core.mvp.BasePresenter;

public interface CategoryContract extends BasePresenter {
    void requestCategory();
    void requestCategoryDetails(String cat_id);
}

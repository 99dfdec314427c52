/*
 * Presenter calls that load categories, page through one category's items, or page through keyword
 * search results.
 */
package app.seltanor.category;

import org.alnotia.core.mvp.BasePresenter;

public interface SeltanorContract extends BasePresenter {
    void requestCategory();
    void requestCategoryDetails(String cat_id, int pageNumber, int pageSize);
    void requestSearch(String keyword, int pageNumber, int pageSize);
}

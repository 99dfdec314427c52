/*
 * Presenter contract for the brand list: load the brand categories, and load the brands within one
 * category.
 */
package app.brand.list;

import org.alnotia.core.mvp.BasePresenter;

public interface BrandListPresenter extends BasePresenter {
    void requestBrandList(String id);

    void requestBrandTypes();
}

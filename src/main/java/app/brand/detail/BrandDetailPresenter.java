/*
 * Presenter contract for the brand-detail screen: request one brand's details by its id.
 */
package app.brand.detail;

import org.alnotia.core.mvp.BasePresenter;

public interface BrandDetailPresenter extends BasePresenter {
    void requestBrandDetails(String id);
}

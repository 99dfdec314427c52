/*
 * View contract for brand detail; it receives the loaded BrandDetailsModel from the presenter's
 * callback.
 */
package app.brand.detail;

import com.jr.android.model.BrandDetailsModel;

import org.alnotia.core.mvp.BaseView;

public interface BrandDetailView extends BaseView<BrandDetailPresenter> {
    void getBrandDetailSuc(BrandDetailsModel model);
}

/*
 * View contract for the brand list, with one success callback for each presenter request: one
 * receives the brand list, the other the brand categories.
 */
package app.brand.list;

import com.jr.android.newModel.BrandListModel;
import com.jr.android.newModel.BrandTypeModel;

import org.alnotia.core.mvp.BaseView;

public interface BrandListView extends BaseView<BrandListPresenter> {
    void getBrandListSuc(BrandListModel model);

    void getBrandTypesSuc(BrandTypeModel model);
}

/*
 * View side of the search: receives successful results and request-end notices.
 */
package app.search.result;

import com.jr.android.newModel.GoodsListModel;

import org.alnotia.core.mvp.BaseView;

public interface SearchView extends BaseView<SearchPresenter> {

    void getSearchSuc( GoodsListModel model);


    void requestEnd();
}

/*
 * View contract for the home screen; requestHomeSuc receives the loaded home model.
 */
package app.home.first;

import com.jr.android.model.HomeModel;

import org.alnotia.core.mvp.BaseView;

public interface HomeView extends BaseView<HomePresenter> {

    void requestHomeSuc(HomeModel result);

}

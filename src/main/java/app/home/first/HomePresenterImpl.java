package app.home.first;

import androidx.fragment.app.Fragment;

import org.alnotia.http.HttpRequest.RequestBuilder;
import kotlin.jvm.internal.Intrinsics;

/**
 * Home presenter. The constructor registers it with the view, so the view can call back into it.
 */
public final class HomePresenterImpl implements HomePresenter {

    public HomeView view;
    public Fragment fragment;

    public HomePresenterImpl(Fragment fragment, HomeView view) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.fragment = fragment;
        this.view = view;
        this.view.setPresenter(this);
    }

    public final Fragment getFragment() {
        return fragment;
    }

    public final HomeView getView() {
        return view;
    }

    /**
     * 执行主页请求
     */
    @Override
    public void requestHome() {
        // Every call issues a new home/index request. Results reach the view only through
        // HomeDataCallback.
        new RequestBuilder("home/index")
                .binder(fragment)
                .enqueue(new HomeDataCallback(this));
    }

    public final void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public final void setView(HomeView view) {
        this.view = view;
    }

    /**
     * Starting the presenter immediately requests the home data.
     */
    @Override
    public void start() {
        requestHome();
    }

}

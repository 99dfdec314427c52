/*
 * Issues the user-center requests and sends each reply to a callback that reports to the view. The
 * constructor registers itself with the view. start fetches user data and then the ad, while
 * requestQuDai runs only when called directly.
 */
package app.ui.user;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;
import org.alnotia.http.HttpRequest;

public final class UserCenterPresenterImpl implements UserCenterPresenter {
    public Activity activity;
    public UserCenterView view;

    public UserCenterPresenterImpl(Activity activity, UserCenterView userCenterView) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(userCenterView, "view");
        this.activity = activity;
        this.view = userCenterView;
        // Registration happens in the constructor, so the view holds this presenter before any
        // request is made.
        this.view.setPresenter(this);
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final UserCenterView getView() {
        return this.view;
    }

    @Override
    public void requestAd() {
        // The ad and user-data requests are GET and bound to the activity; the QuDai request sets
        // neither, so it uses the builder's defaults.
        new HttpRequest.RequestBuilder("home/self_center").get().binder(this.activity).enqueue(new CenterAdCallback(this));
    }

    @Override
    public void requestData() {
        new HttpRequest.RequestBuilder("self_center/get_userinfo").get().binder(this.activity).enqueue(new UserInfoCallback(this));
    }

    @Override
    public void requestQuDai() {
        new HttpRequest.RequestBuilder("/areacolor/get_info").enqueue(new QuDaiCallback(this));
    }

    @Override
    public void start() {
        requestData();
        requestAd();
    }

    public final void setActivity(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "<set-?>");
        this.activity = activity;
    }

    /**
     * Replacing the view does not call setPresenter on the new view. Callbacks read the view when
     * they fire, so results reach whichever view is set at that time.
     */
    public final void setView(UserCenterView userCenterView) {
        Intrinsics.checkParameterIsNotNull(userCenterView, "<set-?>");
        this.view = userCenterView;
    }
}

/*
 * Sends the four privilege-tab requests and hands each reply to its own callback class, which
 * reaches the view through this presenter's public view field. start() loads only the adverts;
 * user info, categories and rank each need their own call.
 */
package app.privilege.dialogs;

import androidx.fragment.app.Fragment;

import org.alnotia.http.HttpRequest;

import app.api.endpoints.ApiUrls;
import kotlin.jvm.internal.Intrinsics;

/**
 * The privilege tab's requests, each bound to the fragment's lifecycle. Registers itself with the view.
 */
public final class CenterPresenterImpl implements CenterPresenter {
    /**
     * Public so the callback classes can reach the view.
     */
    public final Fragment fragment;
    public final CenterView view;

    public CenterPresenterImpl(Fragment fragment, CenterView view) {
        // Null arguments fail here at once, before any field is set.
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.fragment = fragment;
        this.view = view;
        // Runs last, so the view gets a fully built presenter.
        view.setPresenter(this);
    }

    @Override
    public void start() {
        // Each call builds a new request and callback; nothing stops two identical requests from
        // running at once.
        new HttpRequest.RequestBuilder(ApiUrls.tequan_adv)
                .binder(fragment)
                .enqueue(new TequanAdvCallback(this));
    }

    @Override
    public void requestUserInfo() {
        new HttpRequest.RequestBuilder(ApiUrls.user_kminfo)
                .binder(fragment)
                .enqueue(new PrivilegeUserInfoCallback(this));
    }

    @Override
    public void requestCategory() {
        new HttpRequest.RequestBuilder(ApiUrls.km_category)
                .binder(fragment)
                .enqueue(new PrivilegeCategoryCallback(this));
    }

    @Override
    public void requestRank() {
        new HttpRequest.RequestBuilder(ApiUrls.peoplehot)
                .binder(fragment)
                .enqueue(new PrivilegeRankCallback(this));
    }
}

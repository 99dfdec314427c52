/*
 * Presenter that ties a TaoBaoActivity to its TaoBaoView and starts two HTTP requests, each bound
 * to the activity and answered by its own callback, which reports back through getView. The
 * constructor registers this presenter on the view, so the view has its presenter as soon as the
 * presenter exists.
 */
package app.taobao;

import android.annotation.SuppressLint;

import com.jr.android.ui.taobao.TaoBaoActivity;
import com.jr.android.utils.PhoneUtils;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.http.HttpRequest;

public final class TaoBaoPresenterImpl implements TaoBaoPresenter {
    public TaoBaoActivity activity;
    public TaoBaoView view;

    @Override
    public void start() {
    }

    public final TaoBaoActivity getActivity() {
        return this.activity;
    }

    public final void setActivity(TaoBaoActivity taoBaoActivity) {
        Intrinsics.checkParameterIsNotNull(taoBaoActivity, "<set-?>");
        this.activity = taoBaoActivity;
    }

    public final TaoBaoView getView() {
        return this.view;
    }

    public final void setView(TaoBaoView taoBaoView) {
        Intrinsics.checkParameterIsNotNull(taoBaoView, "<set-?>");
        this.view = taoBaoView;
    }

    public TaoBaoPresenterImpl(TaoBaoActivity activity, TaoBaoView view) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.activity = activity;
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void requestTaobao() {
        // Results go to TaoBaoCallback, which shows and later hides the dialog and forwards the
        // model.
        new HttpRequest.RequestBuilder("home/taobao").binder(this.activity).enqueue(new TaoBaoCallback(this));
    }

    @Override
    @SuppressLint({"MissingPermission"})
    public void requestYoulike(int i) {
        String imei;
        try {
            // Any exception here, such as a missing permission, falls back to an empty string so
            // the request is still sent.
            imei = PhoneUtils.getIMEI();
            Intrinsics.checkExpressionValueIsNotNull(imei, "PhoneUtils.getIMEI()");
        } catch (Exception e) {
            imei = "";
        }
        // Each page asks for 20 items; the page number comes from the caller and the column ids
        // are fixed.
        new HttpRequest.RequestBuilder("products/list").binder(this.activity).addParams("column_id", "9").addParams("column_second_id", "5").addParams("page", i).addParams("page_size", 20).addParams("imei", imei).enqueue(new YoulikeCallback(this));
    }
}

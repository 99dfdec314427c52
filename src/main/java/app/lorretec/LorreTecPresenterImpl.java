/*
 * Issues the free-goods screen's requests and passes the results through TaoBaoCallback and
 * YoulikeCallback, which reach the view via getView. Unlike the goods-detail presenter, it
 * attaches no binder to these requests. The constructor links the view to this presenter after
 * both fields are assigned.
 */
package app.lorretec;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.jr.android.ui.lorreTec.LorreTecActivity;
import com.jr.android.utils.PhoneUtils;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.http.HttpRequest;

/**
 * 新人免单 Presenter实现类
 */
public final class LorreTecPresenterImpl implements LorreTecPresenter {

    @NonNull
    public LorreTecView view;

    @NonNull
    public LorreTecActivity activity;

    /**
     * Nothing is loaded on start; requests come only from explicit calls.
     */
    @Override
    public void start() {

    }

    @Override
    public void requestTaobao() {
        // No parameters are sent; the callback shows a loading dialog at start and hides it after
        // the request ends.
        new HttpRequest.RequestBuilder("home/taobao")
                .enqueue(new TaoBaoCallback(this));
    }

    @Override
    @SuppressLint("MissingPermission")
    public void requestYoulike(int nextPage) {
        // 读取 IMEI（结果未随请求发送），异常时忽略
        try {
            Intrinsics.checkExpressionValueIsNotNull(PhoneUtils.getIMEI(), "PhoneUtils.getIMEI()");
        } catch (Exception e) {
        }

        // Paging comes entirely from the caller's page number, with a fixed page size of 10.
        new HttpRequest.RequestBuilder("freegoods/freelist")
                .addParams("page", nextPage)
                .addParams("page_size", 10)
                .enqueue(new YoulikeCallback(this));
    }


    @NonNull
    public final LorreTecActivity getActivity() {
        return this.activity;
    }

    public final void setActivity(@NonNull LorreTecActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "<set-?>");
        this.activity = activity;
    }

    @NonNull
    public final LorreTecView getView() {
        return this.view;
    }

    public final void setView(@NonNull LorreTecView view) {
        Intrinsics.checkParameterIsNotNull(view, "<set-?>");
        this.view = view;
    }

    public LorreTecPresenterImpl(@NonNull LorreTecActivity activity, @NonNull LorreTecView view) {
        super();
        this.activity = activity;
        this.view = view;
        this.view.setPresenter(this);
    }
}

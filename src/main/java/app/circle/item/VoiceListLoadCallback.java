/*
 * Connects a VoiceListFragment's list to the /college/imagetext endpoint. Each request carries the
 * fragment's cid and type. A refresh passes the reply's data to setData, and a load-more passes it
 * to addData.
 */
package app.circle.item;

import com.jr.android.model.IVMainModel;
import com.jr.android.ui.circle.item3.VoiceListFragment;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.http.HttpRequest;

import java.util.List;

import org.alnotia.core.widgets.RecyclerViewX;

/**
 * 接口回调
 */
public final class VoiceListLoadCallback extends RecyclerViewX.OnBindListener<IVMainModel> {
    public final VoiceListFragment fragment;

    public VoiceListLoadCallback(VoiceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String url() {
        return "/college/imagetext";
    }

    @Override
    public void onRefresh(IVMainModel it) {
        Intrinsics.checkParameterIsNotNull(it, "model");
        fragment.setData(it.data);
    }

    @Override
    public void onLoadMore(IVMainModel it) {
        Intrinsics.checkParameterIsNotNull(it, "model");
        List<IVMainModel.ItemsBean> data = it.data;
        Intrinsics.checkExpressionValueIsNotNull(data, "model.data");
        fragment.addData(data);
    }

    @Override
    public void params(HttpRequest.RequestBuilder builder, boolean more) {
        Intrinsics.checkParameterIsNotNull(builder, "builder");
        // The builder is bound to the fragment through binder, and the same cid and type are sent
        // whether more is true or false.
        builder.binder(fragment).addParams("cid", fragment.getCid()).addParams("type", fragment.getType());
    }
}

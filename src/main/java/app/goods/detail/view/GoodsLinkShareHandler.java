/*
 * One-argument callback that takes a converted link result, stores its short URL on the goods
 * detail, falling back to the full URL when the short one is null, and then opens the share screen
 * for that detail from the click listener's activity.
 */
package app.goods.detail.view;

import com.jr.android.model.ChangeLinkModel;
import com.jr.android.newModel.GoodsDetail;
import com.jr.android.ui.goodsShare.GoodsShareActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GoodsLinkShareHandler extends Lambda implements Function1{

    public final GoodsDetail detail;

    public final GoodsDetailsClickListener presenter;

    public GoodsLinkShareHandler(GoodsDetail detail, GoodsDetailsClickListener presenter) {
        super(1);
        this.detail = detail;
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object o) {
        invoke((ChangeLinkModel) o);
        return Unit.INSTANCE;
    }
    public final void invoke(ChangeLinkModel it1) {
        Intrinsics.checkParameterIsNotNull(it1, "it");
        GoodsDetail goodsDetail = detail;
        String short_url = it1.getData().getShort_url();
        if (short_url == null) {
            short_url = it1.getData().getUrl();
        }
        // The detail is changed in place before launching, so the share screen receives it already
        // carrying the converted URL.
        goodsDetail.setGoodsUrl(short_url);
        GoodsShareActivity.Companion.action(presenter.getActivity().getActivity(), detail);
    }
}

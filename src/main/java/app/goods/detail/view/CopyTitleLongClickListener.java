/*
 * Copies the current goods title to the clipboard on a long press, reading the detail from the
 * hosting activity at press time so it reflects whatever has loaded by then.
 */
package app.goods.detail.view;

import android.view.View;

import com.jr.android.newModel.GoodsDetail;
import com.jr.android.ui.goods.GoodsDetailsActivity;

import org.alnotia.utils.ClipboardHelper;

/**
 * 复制商品标题
 */
public final class CopyTitleLongClickListener implements View.OnLongClickListener {

    public final GoodsDetailsActivity activity;

    public CopyTitleLongClickListener(GoodsDetailsActivity goodsDetailsActivity) {
        activity = goodsDetailsActivity;
    }

    @Override
    public final boolean onLongClick(View v) {
        GoodsDetail detail = activity.getGoodsDetail();
        if (detail != null) {
            String title = detail.getTitle();

            ClipboardHelper.INSTANCE.copyTxt(activity, title);
            activity.toast("复制成功");
        }
        // True marks the long press as consumed, even when no detail was loaded and nothing was
        // copied.
        return true;
    }

}

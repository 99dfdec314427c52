/*
 * Handles taps on child views of a fans list row in AreaFansSearchActivity. copyIv copies the
 * row's weixin_no and shows a toast. topView requests areacolor/get_fens_info with the row id and
 * hands the reply to a FansDetailCallback, which later opens the detail dialog.
 */
package app.fans;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jr.android.model.FansItem;
import com.jr.android.ui.areaFans.AreaFansSearchActivity;
import com.jalvonia.www.R;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.http.HttpRequest;
import org.alnotia.utils.ClipboardHelper;

public final class FansItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final AreaFansSearchActivity activity;

    public FansItemChildClickListener(AreaFansSearchActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter<Object, BaseViewHolder> adapter, View view, int position) {
        // position indexes the adapter's data list and must lie within its bounds. The cast
        // assumes every entry is a FansItem.
        FansItem item = (FansItem) activity.getMAdapter().getData().get(position);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        // Any other child id falls through without action.
        switch (view.getId()) {
            case R.id.copyIv:
                ClipboardHelper.INSTANCE.copyTxt(activity, item.getWeixin_no());
                activity.toast("复制成功");
                break;
            case R.id.topView:
                new HttpRequest.RequestBuilder("areacolor/get_fens_info").addParams("id", item.getId())
                        .enqueue(new FansDetailCallback(this, item));
                break;
        }
    }
}

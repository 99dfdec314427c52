package app.message.notice;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jr.android.newModel.MsgListModel;
import com.jr.android.newModel.PlatformNotice;
import com.jr.android.ui.notice.MsgPlusActivity;
import com.jr.android.utils.RouteUtils;

public final class MsgPlusItemClickListener
        implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
    public final MsgPlusActivity activity;

    public MsgPlusItemClickListener(MsgPlusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> adapter, View view,
                                  int position) {
        final MsgListModel msgListModel = activity.getAdapter().getItem(position);
        if (msgListModel != null) {
            if (activity.getAdapter().getItemViewType(position) == MsgListModel.Companion.getTYPE_TWO()) {
                final PlatformNotice platformNotice = msgListModel.getChild();
                if (platformNotice != null && platformNotice.getRouter() != null && platformNotice.getRouter().getRoute() != null) {
                    final RouteUtils utils = RouteUtils.INSTANCE;
                    utils.navigation(activity, platformNotice.getRouter()
                            .getRoute());
                }
            }
        }
    }
}

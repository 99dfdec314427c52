package app.message.notice;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jr.android.newModel.MsgListModel;
import com.jr.android.newModel.PlatformNotice;
import com.jr.android.ui.notice.MsgFragment;
import com.jr.android.utils.RouteUtils;

import kotlin.jvm.internal.Intrinsics;

public final class MsgFragmentItemClickListener
        implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
    public final MsgFragment fragment;

    public MsgFragmentItemClickListener(MsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> adapter, View view,
                                  int position) {
        final MsgListModel msgListModel = fragment.getAdapter().getItem(position);
        if (msgListModel != null) {
            if (fragment.getAdapter().getItemViewType(position) == MsgListModel.Companion.getTYPE_TWO()) {
                final PlatformNotice platformNotice = msgListModel.getChild();
                if (platformNotice != null && platformNotice.getRouter() != null && platformNotice.getRouter().getRoute() != null) {
                     final RouteUtils utils = RouteUtils.INSTANCE;
                    final Context context = fragment.getContext();
                    if (context == null) {
                        throw null;
                    }
                    Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                    utils.navigation(context, platformNotice.getRouter()
                            .getRoute() );
                }
            }
        }
    }
}

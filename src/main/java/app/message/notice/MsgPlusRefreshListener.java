package app.message.notice;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.main.ViewIds;

import com.jr.android.ui.notice.MsgPlusActivity;

import org.alnotia.core.widgets.RecyclerViewX;

public final class MsgPlusRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MsgPlusActivity activity;

    public MsgPlusRefreshListener(MsgPlusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        ((RecyclerViewX)activity.findViewById(ViewIds.msgRv)).refresh();
    }
}

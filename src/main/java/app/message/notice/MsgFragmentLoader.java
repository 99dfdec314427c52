package app.message.notice;

import android.view.View;
import android.widget.TextView;

import app.main.ViewIds;

import com.jr.android.newModel.ComandNotice;
import com.jr.android.newModel.MsgData;
import com.jr.android.newModel.MsgListModel;
import com.jr.android.newModel.MsgModel;
import com.jr.android.newModel.PlatformNotice;
import com.jr.android.ui.notice.MsgFragment;

import java.util.List;

import org.alnotia.core.widgets.CompatSwipeRefreshLayout;
import org.alnotia.core.widgets.RecyclerViewX;

public final class MsgFragmentLoader extends RecyclerViewX.OnBindListener<MsgModel> {
    public final MsgFragment fragment;

    public MsgFragmentLoader(MsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String url() {
        return "message/mess_list";
    }

    @Override
    public void onStart(boolean pullRefresh, int pageNo) {
        ((CompatSwipeRefreshLayout)fragment.getView().findViewById(ViewIds.swipeRefresh)).setRefreshing(true);
    }

    @Override
    public void onEnd(boolean success, int pageNo) {
        ((CompatSwipeRefreshLayout)fragment.getView().findViewById(ViewIds.swipeRefresh)).setRefreshing(false);
    }

    @Override
    public void onRefresh(MsgModel model) {
        final MsgData data = model.getData();
        if (data != null) {
            if (data.getPlatform_noread() > 0) {
                TextView platformNoticeNumTv = (TextView)fragment.getView().findViewById(ViewIds.platformNoticeNumTv);
                platformNoticeNumTv.setVisibility(View.VISIBLE);
                platformNoticeNumTv.setText(String.valueOf(data.getPlatform_noread()));
            } else {
                TextView platformNoticeNumTv = (TextView)fragment.getView().findViewById(ViewIds.platformNoticeNumTv);
                platformNoticeNumTv.setVisibility(View.GONE);
            }

            if (data.getComand_noread() > 0) {
                TextView activityNumTv = (TextView)fragment.getView().findViewById(ViewIds.activityNumTv);
                activityNumTv.setVisibility(View.VISIBLE);
                activityNumTv.setText(String.valueOf(data.getComand_noread()));
            } else {
                TextView activityNumTv = (TextView)fragment.getView().findViewById(ViewIds.activityNumTv);
                activityNumTv.setVisibility(View.GONE);
            }

            if (data.getMessage_noread() > 0) {
                TextView systemMsgNumTv = (TextView)fragment.getView().findViewById(ViewIds.systemMsgNumTv);
                systemMsgNumTv.setVisibility(View.VISIBLE);
                systemMsgNumTv.setText(String.valueOf(data.getMessage_noread()));
            } else {
                TextView systemMsgNumTv = (TextView)fragment.getView().findViewById(ViewIds.systemMsgNumTv);
                systemMsgNumTv.setVisibility(View.GONE);
            }

            fragment.getData().clear();
            final List<ComandNotice> comand_notices = data.getComand_notices();
            for (final ComandNotice comandNotice : comand_notices) {
                final List<PlatformNotice> childLst = comandNotice.getChild();
                if (!childLst.isEmpty()) {
                    fragment.getData().add(new MsgListModel(MsgListModel.Companion.getTYPE_ONE(), null, comandNotice, null));
                }
                final List<PlatformNotice> platformNoticeList = comandNotice.getChild();
                for (PlatformNotice platformNotice : platformNoticeList) {
                    fragment.getData().add(new MsgListModel(MsgListModel.Companion.getTYPE_TWO(), platformNotice.getType(), null, platformNotice));
                }
            }
            if (!fragment.getData().isEmpty()) {
                fragment.getAdapter().setNewData(fragment.getData());
            } else {
                ((RecyclerViewX)fragment.getView().findViewById(ViewIds.msgRv)).noData();
            }
        }
    }
}

package app.message.notice;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jr.android.newModel.MsgList;
import com.jr.android.ui.WebActivity;
import com.jr.android.ui.notice.PlatformNoticeActivity;

import app.api.endpoints.ApiUrls;
import app.feedback.AppUserPrefs;

public final class PlatformNoticeItemClickListener
        implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {

        public final PlatformNoticeActivity activity;

    public PlatformNoticeItemClickListener(PlatformNoticeActivity activity) {
          	this.activity = activity;
        
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> adapter, View view, int position) {
        final MsgList msgList = activity.getAdapter().getItem(position);
        if (msgList != null) {
            final String url = ApiUrls.INSTANCE.getBaseH5Url()
                    + "invite/noticedetail?id=" + msgList.getId()
                    + "&user_id=" + AppUserPrefs.INSTANCE.getValue("appUserID", "");
            WebActivity.Companion.startAction(activity, msgList.getTitle(), url);
        }
    }
}

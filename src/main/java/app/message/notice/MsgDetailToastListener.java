package app.message.notice;

import android.view.View;

import com.jr.android.ui.notice.MsgDetailActivity;

public final class MsgDetailToastListener implements View.OnClickListener {
    public final MsgDetailActivity activity;

    public MsgDetailToastListener(MsgDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.toast("敬请期待");
    }
}

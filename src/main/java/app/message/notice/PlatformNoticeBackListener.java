package app.message.notice;

import android.view.View;

import com.jr.android.ui.notice.PlatformNoticeActivity;

public final class PlatformNoticeBackListener implements View.OnClickListener {
    public final PlatformNoticeActivity activity;

    public PlatformNoticeBackListener(PlatformNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.onBackPressed();
    }
}

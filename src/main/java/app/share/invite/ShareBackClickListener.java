/*
 * Routes a view click to the share activity's back handling, so the back control behaves like the
 * system back action.
 */
package app.share.invite;

import android.view.View;

import com.jr.android.ui.share.ShareActivity;

public final class ShareBackClickListener implements View.OnClickListener {
    public final ShareActivity activity;

    public ShareBackClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}

/*
 * Opens the share dialog for the detail held in activity.item, passing its title, an empty string,
 * its cover and its h5url. The dialog's result goes to SchoolShareCallback. While item is still
 * null, for example before SchoolDetailCallback has succeeded, the tap does nothing.
 */
package app.circle.item;

import android.view.View;

import com.jr.android.newModel.SchoolDetailModel;
import com.jr.android.ui.circle.item3.SchoolDetailActivity;
import com.jr.android.utils.ShareDialog;

/**
 * 分享点击
 */
public final class SchoolShareClickListener implements View.OnClickListener {
    public final SchoolDetailActivity activity;

    public SchoolShareClickListener(SchoolDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SchoolDetailModel shareItem = activity.item;
        if (shareItem != null) {
            ShareDialog shareDia = ShareDialog.INSTANCE;
            SchoolDetailActivity activity1 = activity;
            String title = shareItem.getTitle();
            shareDia.shareUrl(activity1, title, "", shareItem.getCover(), shareItem.getH5url(),
                    new SchoolShareCallback(this));
        }
    }
}

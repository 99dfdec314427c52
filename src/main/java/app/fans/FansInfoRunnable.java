/*
 * Shows the fans detail dialog by building a SearchDialogBuilder on the dialog_fans_info layout.
 * It shows that dialog with a FansDetailDialog that holds this runnable, which gives the dialog
 * the detail and the owner chain.
 */
package app.fans;

import android.app.Activity;

import com.jr.android.newModel.FansDetail;
import com.jalvonia.www.R;

import kotlin.jvm.internal.Intrinsics;

import lib.core.dialog.builder.SearchDialogBuilder;

public final class FansInfoRunnable implements Runnable {
    public final FansDetailCallback owner;
    public final FansDetail detail;

    public FansInfoRunnable(FansDetailCallback owner, FansDetail detail) {
        super();
        this.owner = owner;
        this.detail = detail;
    }

    @Override
    public final void run() {
        Activity activity = owner.owner.activity.getActivity();

        if (activity != null) {
            (new SearchDialogBuilder(activity, R.layout.dialog_fans_info))
                    .show(new FansDetailDialog(this));
        } else {
            // Unlike FansDetailCallback, a null activity here throws NullPointerException instead
            // of being skipped.
            Intrinsics.throwNpe();
        }
    }
}

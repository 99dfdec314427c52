/*
 * Click handler that sends a tap on the operation center screen through the activity's normal back
 * handling, as if the system back key were pressed.
 */
package ui.user.operationcenter;

import android.view.View;

import com.jr.android.ui.user.operationCenter.OperationCenterActivity;

public final class OperationCenterBackListener implements View.OnClickListener {
    public final OperationCenterActivity activity;

    public OperationCenterBackListener(OperationCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}

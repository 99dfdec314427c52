/*
 * Click handler for the operation center screen that opens the area fans search screen, using the
 * held activity as the launching context.
 */
package ui.user.operationcenter;

import android.view.View;

import com.jr.android.ui.areaFans.AreaFansSearchActivity;
import com.jr.android.ui.user.operationCenter.OperationCenterActivity;

public final class AreaFansClickListener implements View.OnClickListener {
    public final OperationCenterActivity activity;

    public AreaFansClickListener(OperationCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AreaFansSearchActivity.Companion.action(activity);
    }
}

/*
 * Click listener that forwards a tap to the held AreaFansSearchActivity's onBackPressed, so the
 * view acts like the back key.
 */
package app.fans;

import android.view.View;

import com.jr.android.ui.areaFans.AreaFansSearchActivity;

public final class AreaFansBackListener implements View.OnClickListener {
    public final AreaFansSearchActivity activity;

    public AreaFansBackListener(AreaFansSearchActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}

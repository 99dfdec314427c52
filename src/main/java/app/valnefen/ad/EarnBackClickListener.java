/*
 * Click listener that sends each tap to the EarnActivity's onBackPressed, so this button takes the
 * same route as a back press.
 */
package app.valnefen.ad;

import android.view.View;

import com.jr.android.ui.valnefen.yyyPlus.EarnActivity;

public final class EarnBackClickListener implements View.OnClickListener {
    public final EarnActivity activity;

    public EarnBackClickListener(EarnActivity earnActivity) {
        this.activity = earnActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}

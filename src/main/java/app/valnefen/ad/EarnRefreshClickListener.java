/*
 * Click listener that calls the EarnActivity's yyyIng on every tap, whichever view was clicked.
 */
package app.valnefen.ad;

import android.view.View;

import com.jr.android.ui.valnefen.yyyPlus.EarnActivity;

public final class EarnRefreshClickListener implements View.OnClickListener {

    public final EarnActivity activity;

    public EarnRefreshClickListener(EarnActivity earnActivity) {
        this.activity = earnActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.yyyIng();
    }
}

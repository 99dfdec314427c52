/*
 * Click listener that opens ValueAddCenterActivity through its companion action, with the
 * EarnActivity as the starting context; the clicked view is not examined.
 */
package app.valnefen.ad;

import android.view.View;

import com.jr.android.ui.valnefen.yyyPlus.EarnActivity;
import com.jr.android.ui.signinRedpacket.ValueAddCenterActivity;

public final class ValueAddClickListener implements View.OnClickListener {
    public final EarnActivity activity;

    public ValueAddClickListener(EarnActivity earnActivity) {
        this.activity = earnActivity;
    }

    @Override
    public final void onClick(View view) {
        ValueAddCenterActivity.Companion.action(this.activity);
    }
}

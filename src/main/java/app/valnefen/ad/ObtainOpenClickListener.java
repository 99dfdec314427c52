/*
 * Click listener that opens ObtainActivity through its companion action with the EarnActivity as
 * context. EarnInviteCodeBinder also reaches the EarnActivity through it.
 */
package app.valnefen.ad;

import android.view.View;

import com.jr.android.ui.valnefen.yyyPlus.EarnActivity;
import com.jr.android.ui.admoney.yyyPlus.ObtainActivity;

public final class ObtainOpenClickListener implements View.OnClickListener {
    public final EarnActivity activity;

    public ObtainOpenClickListener(EarnActivity earnActivity) {
        this.activity = earnActivity;
    }

    @Override
    public final void onClick(View view) {
        ObtainActivity.Companion.action(this.activity);
    }
}

/*
 * Click listener that opens a WebActivity titled with the shake-rule text at ApiUrls' shake_rule
 * address. String.valueOf turns a null address into the text "null" instead of throwing.
 */
package app.valnefen.ad;

import android.view.View;

import com.jr.android.ui.WebActivity;
import com.jr.android.ui.valnefen.yyyPlus.EarnActivity;

import app.api.endpoints.ApiUrls;

public final class ShakeRuleClickListener implements View.OnClickListener {
    public final EarnActivity activity;

    public ShakeRuleClickListener(EarnActivity earnActivity) {
        this.activity = earnActivity;
    }

    @Override
    public final void onClick(View view) {
        WebActivity.Companion.startAction(this.activity, "摇一摇规则", String.valueOf(ApiUrls.INSTANCE.getShake_rule()));
    }
}

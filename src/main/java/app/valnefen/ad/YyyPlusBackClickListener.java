/*
 * Click handler for the YYYPlus screen's back control. It calls onBackPressed, so the usual back
 * handling runs.
 */
package app.valnefen.ad;

import android.view.View;

import com.jr.android.ui.valnefen.yyyPlus.YYYPlusActivity;

public final class YyyPlusBackClickListener implements View.OnClickListener {
    public final YYYPlusActivity activity;

    public YyyPlusBackClickListener(YYYPlusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}

/*
 * Back button handler for SeltanorActivity. It calls finish() directly, so the screen closes
 * without going through onBackPressed.
 */
package app.seltanor.category;

import android.view.View;

import com.jr.android.ui.classfiy.SeltanorActivity;

public final class SeltanorBackClickListener implements View.OnClickListener {

    public final SeltanorActivity activity;

    public SeltanorBackClickListener(SeltanorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

}

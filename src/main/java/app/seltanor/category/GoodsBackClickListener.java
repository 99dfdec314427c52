/*
 * Back button handler for ClassifyActivity2. A click runs the activity's onBackPressed, so it acts
 * like the system back key.
 */
package app.seltanor.category;

import android.view.View;

import com.jr.android.ui.classfiy.ClassifyActivity2;

public final class GoodsBackClickListener implements View.OnClickListener {
    public final ClassifyActivity2 activity;

    public GoodsBackClickListener(ClassifyActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}

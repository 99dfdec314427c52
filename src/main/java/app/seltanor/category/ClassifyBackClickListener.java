/*
 * Back button handler for ClassifyActivity. It calls finish() directly, so the screen closes
 * without going through onBackPressed.
 */
package app.seltanor.category;

import android.view.View;

import com.jr.android.ui.classfiy.ClassifyActivity;

public final class ClassifyBackClickListener implements View.OnClickListener {
    public final ClassifyActivity activity;

    public ClassifyBackClickListener(ClassifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

}

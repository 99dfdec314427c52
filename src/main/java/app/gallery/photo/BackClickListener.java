/*
 * Click listener that forwards any click on its view to the activity's onBackPressed, so the
 * control acts like the back key.
 */
package app.gallery.photo;

import android.view.View;

import org.alnotia.core.common.selectorimg.photoandselectorshow.SelectorAndShowActivity;

public final class BackClickListener implements View.OnClickListener {
    public final SelectorAndShowActivity activity;

    public BackClickListener(SelectorAndShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.onBackPressed();
    }
}

/*
 * Closes the WebActivity by calling finish() on each click, going around onBackPressed.
 */
package app.screen;

import android.view.View;

import com.jr.android.ui.WebActivity;

public final class WebCloseClickListener implements View.OnClickListener {
    public final WebActivity webActivity;

    public WebCloseClickListener(WebActivity webActivity) {
        this.webActivity = webActivity;
    }

    public final void onClick(View view) {
        webActivity.finish();
    }
}

/*
 * Finishes the WebActivity on each click, calling finish() directly rather than going through
 * onBackPressed.
 */
package app.screen;

import android.view.View;

import com.jr.android.ui.WebActivity;

public final class WebFinishClickListener implements View.OnClickListener {
    public final WebActivity webActivity;

    public WebFinishClickListener(WebActivity webActivity) {
        this.webActivity = webActivity;
    }

    public final void onClick(View view) {
        webActivity.finish();
    }
}

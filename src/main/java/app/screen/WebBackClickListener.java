/*
 * Forwards each click to WebActivity.onBackPressed, so this control behaves like the system back
 * key, including any override WebActivity defines.
 */
package app.screen;

import android.view.View;

import com.jr.android.ui.WebActivity;

public final class WebBackClickListener implements View.OnClickListener {
    public final WebActivity webActivity;

    public WebBackClickListener(WebActivity webActivity) {
        this.webActivity = webActivity;
    }

    public final void onClick(View view) {
        webActivity.onBackPressed();
    }
}

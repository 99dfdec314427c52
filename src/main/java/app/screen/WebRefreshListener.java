/*
 * On a pull-to-refresh, reloads the fragment by calling start with its baseUrl and true.
 */
package app.screen;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jr.android.ui.WebFragment;

public final class WebRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final WebFragment fragment;

    public WebRefreshListener(WebFragment fragment) {
        this.fragment = fragment;
    }

    public final void onRefresh() {
        fragment.start(fragment.baseUrl, true);
    }
}

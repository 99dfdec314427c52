/*
 * When run, destroys the fragment's web view, found by id in the fragment's view; if the layout
 * has no such view nothing happens. The web view must not be used after this.
 */
package app.screen;

import app.main.ViewIds;

import com.jr.android.ui.WebFragment;
import com.kxgl.x5webview.CompatWebView;
import com.tencent.smtt.sdk.WebView;

public final class WebDestroyRunnable implements Runnable {
    public final WebFragment fragment;

    public WebDestroyRunnable(WebFragment fragment) {
        this.fragment = fragment;
    }

    public final void run() {
        WebView webView = (CompatWebView) fragment.getView().findViewById(ViewIds.progressWebView);
        if (webView != null) {
            webView.destroy();
        }
    }
}

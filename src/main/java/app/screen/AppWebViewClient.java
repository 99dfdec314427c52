/*
 * Handles page events for the web view inside WebFragment. A finished page stops the fragment's
 * pull-to-refresh spinner; load errors and SSL errors are logged, and an SSL error also cancels
 * that load and switches the web view to mixed-content compatibility mode on API 21 and above.
 * Navigations arriving through the request-based shouldOverrideUrlLoading are first offered to
 * WebFragment.parse; when it claims the url, loading stops and the web view does not navigate
 * there.
 */
package app.screen;

import android.graphics.Bitmap;
import android.os.Build;

import androidx.annotation.RequiresApi;

import app.main.ViewIds;

import com.orhanobut.logger.Logger;

import com.jr.android.ui.WebFragment;
import com.kxgl.x5webview.CompatWebView;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.core.widgets.CompatSwipeRefreshLayout;

public final class AppWebViewClient extends WebViewClient {
    /**
     * Owning fragment; every callback reaches the spinner and web view through fragment.getView()
     * by id.
     */
    public final WebFragment fragment;

    public AppWebViewClient(WebFragment webFragment) {
        this.fragment = webFragment;
    }

    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        Logger.e("onPageFinished:" + url);
        // The spinner is looked up by id on each call; when the layout has no such view the call
        // is skipped.
        CompatSwipeRefreshLayout swipeRefreshLayout = (CompatSwipeRefreshLayout) fragment.getView().findViewById(ViewIds.refreshLayout);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        // A null url skips both the log line and the superclass call.
        if (url == null) {
            return;
        }
        Logger.e("未拦截，已加载onPageStarted " + url);
        super.onPageStarted(webView, url, bitmap);
    }

    @RequiresApi(23)
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(error, "error");
        Logger.e("onReceivedError errorCode:" + error.getErrorCode() + " description:" + error.getDescription());
    }

    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // Pages with certificate errors are not loaded
        if (sslErrorHandler != null) {
            sslErrorHandler.cancel();
        }
        Logger.e("SSL加载错误");
        // The mixed-content setting is applied only on API 21 and above, and only when both the
        // web view and its settings are present.
        if (Build.VERSION.SDK_INT >= 21) {
            CompatWebView mWebView = (CompatWebView) fragment.getView().findViewById(ViewIds.progressWebView);
            if (mWebView != null) {
                WebSettings settings = mWebView.getSettings();
                if (settings != null) {
                    settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                }
            }
        }
    }

    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        String url;
        Intrinsics.checkParameterIsNotNull(webView, "view");
        Intrinsics.checkParameterIsNotNull(webResourceRequest, "request");
        // On API 21 and above the url comes from the request's Uri; below that the request's own
        // toString is used instead.
        if (Build.VERSION.SDK_INT >= 21) {
            url = webResourceRequest.getUrl().toString();
        } else {
            url = webResourceRequest.toString();
        }
        Logger.e("重定向：" + url);
        // parse returning true means the fragment handled the url itself; returning true here
        // keeps the web view from loading it, and stopLoading halts whatever load is in progress.
        if (fragment.parse(url)) {
            fragment.stopLoading();
            return true;
        }
        return false;
    }

    /**
     * The string overload defers to the superclass and never consults parse, so only the
     * request-based overload routes urls through the fragment.
     */
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        return super.shouldOverrideUrlLoading(webView, str);
    }
}

// Stand-in for the in-house com.kxgl.x5webview library, which no registry serves: an X5 WebView that reports scroll changes, page ends and (first) navigations.
package com.kxgl.x5webview;

import android.content.Context;
import android.util.AttributeSet;

import android.graphics.Bitmap;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public class CompatWebView extends WebView {
    private Function4<? super Integer, ? super Integer, ? super Integer, ? super Integer, Unit> onScrollChanged;

    private final ListenerClient listenerClient = new ListenerClient();
    private Function0<Unit> loadEndListener;
    private Function1<? super String, Boolean> overrideUrlListener;

    public CompatWebView(Context context) {
        super(context);
        super.setWebViewClient(listenerClient);
    }

    public CompatWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setWebViewClient(listenerClient);
    }

    public CompatWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setWebViewClient(listenerClient);
    }

    /** listener() is called when a page has finished loading (after the client's onPageFinished). */
    public void setLoadEndListener(Function0<Unit> listener) {
        this.loadEndListener = listener;
    }

    /** listener(url) is asked first on every navigation; true means the app handled it and the page stays. */
    public void setShouldOverrideUrlLoadingListener(Function1<? super String, Boolean> listener) {
        this.overrideUrlListener = listener;
    }

    /** The client gets every event after the listeners above. */
    @Override
    public void setWebViewClient(WebViewClient client) {
        if (listenerClient == null) { // called from WebView's constructor
            super.setWebViewClient(client);
            return;
        }
        listenerClient.delegate = client != null ? client : new WebViewClient();
    }

    @Override
    public WebViewClient getWebViewClient() {
        return listenerClient == null ? super.getWebViewClient() : listenerClient.delegate;
    }

    /** listener(l, t, oldl, oldt) is called on every scroll of the page. */
    public void setOnScrollChanged(Function4<? super Integer, ? super Integer, ? super Integer, ? super Integer, Unit> listener) {
        this.onScrollChanged = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChanged != null) {
            onScrollChanged.invoke(l, t, oldl, oldt);
        }
    }

    private boolean overridden(String url) {
        return url != null && overrideUrlListener != null && Boolean.TRUE.equals(overrideUrlListener.invoke(url));
    }

    /** Runs the listeners, then hands each event to the client that the app set. */
    private final class ListenerClient extends WebViewClient {
        WebViewClient delegate = new WebViewClient();

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return overridden(url) || delegate.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request != null && request.getUrl() != null ? request.getUrl().toString() : null;
            return overridden(url) || delegate.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            delegate.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            delegate.onPageFinished(view, url);
            if (loadEndListener != null) {
                loadEndListener.invoke();
            }
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            delegate.onLoadResource(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            delegate.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            delegate.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            delegate.onReceivedSslError(view, handler, error);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return delegate.shouldInterceptRequest(view, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return delegate.shouldInterceptRequest(view, request);
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            delegate.doUpdateVisitedHistory(view, url, isReload);
        }
    }
}

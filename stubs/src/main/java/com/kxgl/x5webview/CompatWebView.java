// Stand-in for the in-house com.kxgl.x5webview library, which no registry serves: an X5 WebView that reports scroll changes.
package com.kxgl.x5webview;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public class CompatWebView extends WebView {
    private Function4<? super Integer, ? super Integer, ? super Integer, ? super Integer, Unit> onScrollChanged;

    public CompatWebView(Context context) {
        super(context);
    }

    public CompatWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompatWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
}

// Stand-in for the Alibaba Baichuan trade SDK, which no registry serves: opening a page reports failure (no Taobao app, no trade service).
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

public final class AlibcTrade {
    public static final int FAILED = -1;

    private AlibcTrade() {
    }

    /** Returns FAILED and posts onFailure(FAILED, message) to the callback. */
    public static int openByUrl(Activity activity, String identity, String url, WebView webView,
                                WebViewClient webViewClient, WebChromeClient webChromeClient,
                                AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                Map<String, String> trackParams, AlibcTradeCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(FAILED, "淘宝客户端不可用"));
        return FAILED;
    }
}

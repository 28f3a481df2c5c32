// Stand-in for AgentWeb (com.just.agentweb, JCenter only, not served on Maven Central): WebView-wide settings.
package com.just.agentweb;

import android.content.Context;
import android.webkit.WebView;

public class AgentWebConfig {

    /**
     * 清掉 WebView 的磁盘缓存（整个应用共用一份）。
     */
    public static void clearDiskCache(Context context) {
        WebView webView = new WebView(context);
        webView.clearCache(true);
        webView.destroy();
    }
}

// Stand-in for the UMeng analytics SDK (com.umeng.analytics), which is not served: links a web page's analytics calls
// to the agent through the page's chrome client. The stand-in keeps the page on the chrome client
// given; the page's analytics calls are not counted.
package com.umeng.analytics;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class MobclickAgentJSInterface {

    public MobclickAgentJSInterface(Context context, WebView webView, WebChromeClient chromeClient) {
        webView.setWebChromeClient(chromeClient);
    }
}

/*
 * A WebChromeClient that, on each progress update, injects a script setting every img element's
 * width to 100% and then passes the progress to the base client.
 */
package com.telvavan.ugou.ui.goodsDetail.view;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.telvavan.ugou.utils.LogUtils;

public class ImageScaleChromeClient extends WebChromeClient {

    @Override
    public void onProgressChanged(WebView view, int newProgress) {

        // 让页面中所有图片宽度铺满
        StringBuilder builder = new StringBuilder();
        builder.append("function myFunction(){");
        builder.append("var dom = document.getElementsByTagName(\"img\");").append(" for(var i=0,len=dom.length; i<len; i++){").append("dom[i].style.width = \"100%\";").append("}}");
        LogUtils.debug("Js的内容为："+builder.toString());
        // The function is defined and then called in two separate javascript: loads, so it runs
        // again on every progress change.
        view.loadUrl("javascript:" + builder.toString());
        view.loadUrl("javascript:myFunction()");

        super.onProgressChanged(view, newProgress);
    }

}

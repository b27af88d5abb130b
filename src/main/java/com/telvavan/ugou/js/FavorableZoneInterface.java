/*
 * Forwards a page's click event straight to UrlActionRouter, passing action first and type second,
 * with fixed empty and zero trailing arguments.
 */
package com.telvavan.ugou.js;

import android.webkit.JavascriptInterface;

import com.telvavan.ugou.utils.UrlActionRouter;

public class FavorableZoneInterface {

    final public static String PREFECTURE = "prefecture";

    @JavascriptInterface  //相应的点击事件
    public void typeEvent(int type,int action,String value) {
        UrlActionRouter.dispatch(action, type, value, "", 0);
    }
}

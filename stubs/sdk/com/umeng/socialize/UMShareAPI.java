// Stand-in for the UMeng share SDK (com.umeng.socialize), which is not served: the share service, which keeps one
// handler per platform.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.handler.UMSSOHandler;
import com.umeng.socialize.handler.UMWXHandler;

import java.util.EnumMap;
import java.util.Map;

public class UMShareAPI {

    private static final UMShareAPI instance = new UMShareAPI();

    private final Map<SHARE_MEDIA, UMSSOHandler> handlers = new EnumMap<>(SHARE_MEDIA.class);

    public static UMShareAPI get(Context context) {
        return instance;
    }

    public synchronized UMSSOHandler getHandler(SHARE_MEDIA media) {
        UMSSOHandler handler = handlers.get(media);
        if (handler == null) {
            boolean weixin = media == SHARE_MEDIA.WEIXIN || media == SHARE_MEDIA.WEIXIN_CIRCLE || media == SHARE_MEDIA.WEIXIN_FAVORITE;
            handlers.put(media, handler = weixin ? new UMWXHandler() : new UMSSOHandler());
        }
        return handler;
    }

    /** No platform screen is opened by the stand-in, so no result comes back to handle. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}

// Stand-in for the UMeng share SDK (com.umeng.socialize), which is not served: a share request.
// share() and open() record the request (ShareAction.requests) and tell the listener, on the main
// thread, that the share was cancelled: no platform app is there to take it. The platform is the
// one set, or for open() (the share board) the first of the display list.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {

    /** Every share requested, oldest first. */
    public static final List<ShareAction> requests = new ArrayList<>();

    public SHARE_MEDIA[] displayList;
    public SHARE_MEDIA platform;
    public String text;
    public String title;
    public String targetUrl;
    public UMImage media;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    public void share() {
        send(platform);
    }

    public void open() {
        send(platform != null ? platform : displayList != null && displayList.length > 0 ? displayList[0] : null);
    }

    private void send(final SHARE_MEDIA to) {
        synchronized (requests) {
            requests.add(this);
        }
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onCancel(to);
            }
        });
    }
}

// Stand-in for the UMeng share SDK (com.umeng.socialize), which is not served: the handler of one platform.
package com.umeng.socialize.handler;

import android.content.Context;

import com.umeng.socialize.PlatformConfig;

public class UMSSOHandler {

    private PlatformConfig.Platform platform;

    public void onCreate(Context context, PlatformConfig.Platform platform) {
        this.platform = platform;
    }

    public PlatformConfig.Platform getPlatform() {
        return platform;
    }
}

// Stand-in for the UMeng share SDK (com.umeng.socialize), which is not served: the app keys of each platform.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class PlatformConfig {

    public static class Platform {
        public final SHARE_MEDIA media;

        Platform(SHARE_MEDIA media) {
            this.media = media;
        }
    }

    private static final Map<SHARE_MEDIA, Platform> platforms = new EnumMap<>(SHARE_MEDIA.class);

    public static synchronized Platform getPlatform(SHARE_MEDIA media) {
        Platform platform = platforms.get(media);
        if (platform == null) platforms.put(media, platform = new Platform(media));
        return platform;
    }
}

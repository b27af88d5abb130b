package com.telvavan.ugou.config;

/**
 * The app-level managers under the names older callers use.
 */
public class AppConfig {

    public static com.telvavan.ugou.config.app.ActivityStack activityStack = new ActivityStack();

    public static class ActivityStack extends com.telvavan.ugou.config.app.ActivityStack {
    }

    public static class CacheManager extends com.telvavan.ugou.config.app.CacheManager {
        private CacheManager() {
            super(null);
        }
    }
}

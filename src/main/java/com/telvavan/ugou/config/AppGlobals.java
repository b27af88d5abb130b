package com.telvavan.ugou.config;

import com.telvavan.ugou.config.app.ActivityStack;

/**
 * Process-wide objects under the name some adapters use.
 */
public class AppGlobals {
    public static ActivityStack activityManager = new ActivityStack();
}

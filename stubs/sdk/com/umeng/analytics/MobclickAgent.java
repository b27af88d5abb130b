// Stand-in for the UMeng analytics SDK (com.umeng.analytics), which is not served: each call is recorded in
// MobclickAgent.events ("resume", "pageStart:<page>", "signIn:<provider>:<id>", ...); nothing is
// sent anywhere.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent {

    public static final List<String> events = new ArrayList<>();

    /**
     * Each call here only appends a label to events, unlike the UMeng SDK, which collects and
     * reports the analytics to its service.
     */
    private static void record(String event) {
        synchronized (events) {
            events.add(event);
        }
    }

    public static void setDebugMode(boolean debug) {
        record("debugMode:" + debug);
    }

    public static void enableEncrypt(boolean encrypt) {
        record("encrypt:" + encrypt);
    }

    public static void onResume(Context context) {
        record("resume:" + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        record("pause:" + context.getClass().getSimpleName());
    }

    public static void onPageStart(String page) {
        record("pageStart:" + page);
    }

    public static void onPageEnd(String page) {
        record("pageEnd:" + page);
    }

    public static void onProfileSignIn(String userId) {
        record("signIn:" + userId);
    }

    public static void onProfileSignIn(String provider, String userId) {
        record("signIn:" + provider + ":" + userId);
    }
}

/*
 * Asks the ActivityManager for the running app processes and reports whether any of them has a
 * process name exactly equal to the package name. A null process list counts as not running.
 */
package com.telvavan.ugou.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Facts about running apps.
 */
public class AppUtils {

    /**
     * Whether a process of the package is running.
     */
    public static boolean isAppAlive(Context context, String packageName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // The match is exact, so a process whose name adds a suffix after the package name
                // does not count.
                if (process.processName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }
}

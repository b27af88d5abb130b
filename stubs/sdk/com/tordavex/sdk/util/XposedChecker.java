// Stand-in for the missing XposedChecker of the renamed vendor patch SDK (com.tordavex.sdk): tells
// whether the Xposed framework shows in a crash's stack trace.
package com.tordavex.sdk.util;

public class XposedChecker {

    public static boolean isXposedInstalled(Throwable throwable) {
        for (Throwable t = throwable; t != null; t = t.getCause()) {
            for (StackTraceElement element : t.getStackTrace()) {
                if (element.getClassName().startsWith("de.robv.android.xposed")) return true;
            }
        }
        return false;
    }
}

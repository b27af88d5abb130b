/*
 * Writes debug, error or info messages wrapped in dashes. Each message is tagged with the simple
 * class name of its caller, found on the stack, and a level is logged only when logLevel reaches
 * it.
 */
package com.telvavan.ugou.utils;

import android.util.Log;

import java.text.SimpleDateFormat;

public class LogUtils {
    private static String tag;
    private static int logLevel = Log.ERROR;
    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");


    static {
        // -1 is below every Log level constant, so no message is written.
        logLevel = -1;
    }

    private static String getCallerTag(String s) {
        // Index 4 depends on a fixed call depth: the callers must call debug, error or info
        // directly.
        StackTraceElement ste = Thread.currentThread().getStackTrace()[4];
        String cname = ste.getClassName();

        if (s == null) {
            int lineno = ste.getLineNumber();
            // A null message throws, naming the caller's class and line, but only when that level
            // is enabled.
            throw new IllegalArgumentException(cname + "第 " + lineno + " 行方法参数不能为null！");
        }

        int lastIdx = cname.lastIndexOf(".");
        return cname.substring(lastIdx + 1);
    }

    public static void setTag(String pTag) {
        tag = pTag;
    }

    public static void debug(String s) {
        if (logLevel >= Log.DEBUG) {
            Log.d(getCallerTag(s), "----" + s + "----");
        }
    }

    public static void error(String s) {
        if (logLevel >= Log.ERROR) {
            Log.e(getCallerTag(s), "----" + s + "----");
        }
    }

    public static void info(String s) {
        if (logLevel >= Log.INFO) {
            Log.i(getCallerTag(s), "----" + s + "----");
        }
    }
}

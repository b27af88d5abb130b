// Stand-in for the Tinker hot-patch library, which is not served: its log, written to the
// Android log.
package com.tencent.tinker.lib.util;

import android.util.Log;

public class TinkerLog {

    public static void w(String tag, String format, Object... args) {
        Log.w(tag, String.format(format, args));
    }

    public static void e(String tag, String format, Object... args) {
        Log.e(tag, String.format(format, args));
    }
}

// Stand-in for the Tinker hot-patch library, which is not served: its helpers. The app runs in one
// process, so there are no others to stop; disabling Tinker is recorded in the shared preferences
// "tinker_share_config".
package com.tencent.tinker.loader.shareutil;

import android.content.Context;

public class ShareTinkerInternals {

    public static boolean isNullOrNil(String s) {
        return s == null || s.length() <= 0;
    }

    public static void killAllOtherProcess(Context context) {
    }

    public static void setTinkerDisableWithSharedPreferences(Context context) {
        context.getSharedPreferences("tinker_share_config", Context.MODE_PRIVATE).edit().putBoolean("tinker_enable", false).apply();
    }
}

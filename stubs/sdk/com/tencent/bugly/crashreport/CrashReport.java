// Stand-in for the Bugly crash-report SDK, which is not served: the scene tag set for the next
// crash report is kept in CrashReport.userSceneTag; nothing is sent.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static volatile int userSceneTag;

    public static void setUserSceneTag(Context context, int tagId) {
        userSceneTag = tagId;
    }
}

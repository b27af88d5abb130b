// Stand-in for the missing TinkerPreferences of the renamed vendor patch SDK (com.tordavex.sdk):
// the count of fast crashes under the current patch version, kept while the process lives.
package com.tordavex.sdk.util;

public class TinkerPreferences {

    private static final TinkerPreferences instance = new TinkerPreferences();

    private String patchVersion;
    private int fastCrashCount;

    public static TinkerPreferences getInstance() {
        return instance;
    }

    public synchronized int getFastCrashCount() {
        return fastCrashCount;
    }

    /** Counts one more fast crash; a new patch version starts the count again. */
    public synchronized void increaseFastCrashCount(String patchVersion) {
        if (!patchVersion.equals(this.patchVersion)) {
            this.patchVersion = patchVersion;
            fastCrashCount = 0;
        }
        fastCrashCount++;
    }
}

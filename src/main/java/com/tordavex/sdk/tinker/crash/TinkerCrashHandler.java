/*
 * Handles uncaught exceptions in an app that loads Tinker patches, then passes each one to the
 * handler that was the default when this object was built. Two checks run first. A crash within 5
 * seconds of application start counts as a fast crash, and the one that brings the count to three
 * cleans the loaded patch. If Xposed is detected and the cause chain holds an IllegalAccessError
 * with a known message, the patch is cleaned and Tinker is disabled. Both checks do nothing when
 * the application is missing or no patch was loaded.
 */
package com.tordavex.sdk.tinker.crash;

import android.os.SystemClock;

import com.tencent.tinker.lib.tinker.TinkerApplicationHelper;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.loader.app.ApplicationLike;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;
import com.tordavex.sdk.util.TinkerPreferences;
import com.tordavex.sdk.util.XposedChecker;

public class TinkerCrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "Tinker.SampleUncaughtExHandler";

    /**
     * A crash sooner than this after the application's start time counts toward the fast-crash
     * limit.
     */
    private static final long     FAST_CRASH_WINDOW_MS   = 5000;
    /**
     * The fast crash that brings the count to this value cleans the patch instead of being
     * recorded.
     */
    public static final int      MAX_FAST_CRASH_COUNT   = 3;

    /**
     * Substring looked for in IllegalAccessError messages once Xposed is detected.
     */
    private static final String   XPOSED_CONFLICT_MESSAGE = "Class ref in pre-verified class resolved to unexpected implementation";
    private final Thread.UncaughtExceptionHandler defaultHandler;
    private final ApplicationLike applicationLike;

    public TinkerCrashHandler(ApplicationLike applicationLike) {
        // Captured at construction, so the handler that is the default at that moment receives
        // every crash after this one's checks.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        this.applicationLike = applicationLike;
    }

    private void cleanPatchOnXposedConflict(Throwable ex) {

        if (applicationLike == null || applicationLike.getApplication() == null) {
            TinkerLog.w(TAG, "applicationLike or application is null, just return");
            return;
        }

        if (!TinkerApplicationHelper.isTinkerLoadSuccess(applicationLike)) {
            TinkerLog.w(TAG, "tinker is not loaded, just return");
            return;
        }
        boolean isXposedInstalled = false;

        // Walks the cause chain from the top exception; the first matching link cleans the patch
        // and ends the walk.
        Throwable throwable = ex;
        while (throwable != null) {
            if (!isXposedInstalled) {
                // Once Xposed is detected, the check is not repeated for deeper causes.
                isXposedInstalled = XposedChecker.isXposedInstalled(ex);
            }

            if (isXposedInstalled && throwable instanceof IllegalAccessError
                    && throwable.getMessage().contains(XPOSED_CONFLICT_MESSAGE)) {

                TinkerLog.e(TAG, "Xposed had been installed, just clean tinker");
                ShareTinkerInternals.killAllOtherProcess(applicationLike.getApplication());
                TinkerApplicationHelper.cleanPatch(applicationLike);
                // Records Tinker as disabled in shared preferences, in addition to removing the
                // current patch.
                ShareTinkerInternals.setTinkerDisableWithSharedPreferences(applicationLike.getApplication());
                return;
            }
            throwable = throwable.getCause();
        }
    }

    /**
     * clean the patch when the app is fastcrash three times
     *
     */
    private boolean cleanPatchOnFastCrash() {
        boolean isCleanPatch = false;
        if (applicationLike == null || applicationLike.getApplication() == null) {
            return false;
        }

        if (TinkerApplicationHelper.isTinkerLoadSuccess(applicationLike)) {

            //if app crash in the 5 seconds, we think is fastcrash
            long launchTime = SystemClock.elapsedRealtime() - applicationLike.getApplicationStartElapsedTime();
            if (launchTime < FAST_CRASH_WINDOW_MS) {

                String patchVersion = TinkerApplicationHelper.getCurrentVersion(applicationLike);
                // Without a current patch version there is nothing to count against.
                if (ShareTinkerInternals.isNullOrNil(patchVersion)) {
                    return false;
                }
                TinkerPreferences sharedPreferences = TinkerPreferences.getInstance();
                // Example: a stored count of 2 becomes 3, which meets MAX_FAST_CRASH_COUNT, so the
                // patch is cleaned; a stored 0 or 1 is only increased for this patch version.
                int count = sharedPreferences.getFastCrashCount();
                count++;
                if (count >= MAX_FAST_CRASH_COUNT) {
                    ShareTinkerInternals.killAllOtherProcess(applicationLike.getApplication());

                    TinkerApplicationHelper.cleanPatch(applicationLike);
                    isCleanPatch = true;
                    TinkerLog.e(TAG, "tinker has fast crash more than %d, we just clean patch!", count);
                } else {
                    sharedPreferences.increaseFastCrashCount(patchVersion);
                    TinkerLog.e(TAG, "tinker has fast crash %d times", count);
                }
            }
        }
        return isCleanPatch;

    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        TinkerLog.e(TAG, "uncaughtException: %s", e.getMessage());

        // Both patch checks run before the previous handler sees the exception.
        cleanPatchOnFastCrash();

        cleanPatchOnXposedConflict(e);

        defaultHandler.uncaughtException(t, e);
    }
}

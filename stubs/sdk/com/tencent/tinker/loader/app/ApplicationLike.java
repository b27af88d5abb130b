// Stand-in for the Tinker hot-patch library, which is not served: the application as Tinker sees
// it, with the time it started.
package com.tencent.tinker.loader.app;

import android.app.Application;
import android.os.SystemClock;

public class ApplicationLike {

    private final Application application;
    private final long applicationStartElapsedTime;

    public ApplicationLike(Application application) {
        this.application = application;
        this.applicationStartElapsedTime = SystemClock.elapsedRealtime();
    }

    public Application getApplication() {
        return application;
    }

    public long getApplicationStartElapsedTime() {
        return applicationStartElapsedTime;
    }
}

// Stand-in for the missing UpdateBuilder of the renamed vendor update library
// (org.garrotra.framework.updatepluginlib). The app configures no update source, so a check finds
// no newer version and prompts nothing; each check is counted in checkCount.
package org.garrotra.framework.updatepluginlib;

import android.app.Activity;

public class UpdateBuilder {

    public static volatile int checkCount;

    public static UpdateBuilder create() {
        return new UpdateBuilder();
    }

    public void check(Activity activity) {
        checkCount++;
    }
}

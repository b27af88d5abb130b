// Stand-in for the Tinker hot-patch library, which is not served. The stand-in never loads a
// patch: none is loaded, there is no patch version, and cleaning has nothing to remove.
package com.tencent.tinker.lib.tinker;

import com.tencent.tinker.loader.app.ApplicationLike;

public class TinkerApplicationHelper {

    public static boolean isTinkerLoadSuccess(ApplicationLike applicationLike) {
        return false;
    }

    public static String getCurrentVersion(ApplicationLike applicationLike) {
        return null;
    }

    public static void cleanPatch(ApplicationLike applicationLike) {
    }
}

// Stand-in for the RongCloud IM SDK, which is not served: the kit's context, which keeps the user info
// cache that RongIM.refreshUserInfoCache fills.
package io.rong.imkit;

import java.util.HashMap;
import java.util.Map;

import io.rong.imlib.model.UserInfo;

public class RongContext {

    private static final RongContext instance = new RongContext();

    private final Map<String, UserInfo> userInfoCache = new HashMap<>();

    public static RongContext getInstance() {
        return instance;
    }

    /** The cached user, or null; nothing is fetched. */
    public synchronized UserInfo getUserInfoFromCache(String userId) {
        return userInfoCache.get(userId);
    }

    synchronized void putUserInfo(UserInfo userInfo) {
        userInfoCache.put(userInfo.getUserId(), userInfo);
    }
}

// Stand-in for the JPush SDK, which is not served: told the result of setting alias and tags
// (0 = success).
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}

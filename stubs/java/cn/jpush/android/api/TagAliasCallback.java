// Stand-in for JPush's cn.jpush.android.api.TagAliasCallback (the JPush SDK is not served):
// the answer to a setAlias call.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    /**
     * @param responseCode 0 on success
     */
    void gotResult(int responseCode, String alias, Set<String> tags);
}

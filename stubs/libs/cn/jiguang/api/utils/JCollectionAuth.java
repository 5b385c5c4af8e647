// Stand-in for JCore (cn.jiguang, not served here): only the members this app calls.
// There is no push service here; the consent flag is not used for anything.
package cn.jiguang.api.utils;

import android.content.Context;

public final class JCollectionAuth {

    private JCollectionAuth() {
    }

    public static void setAuth(Context context, boolean auth) {
    }
}

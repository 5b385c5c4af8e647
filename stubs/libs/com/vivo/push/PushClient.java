// Stand-in for the vivo push SDK (com.vivo.push, not served here): only the members this app
// calls. There is no vivo push service here: alias requests go nowhere and the listener is not
// called.
package com.vivo.push;

import android.content.Context;

public class PushClient {

    private static PushClient instance;

    private PushClient() {
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    public void bindAlias(String alias, IPushActionListener listener) {
    }

    public void unBindAlias(String alias, IPushActionListener listener) {
    }
}

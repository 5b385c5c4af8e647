// Stand-in for JCore (cn.jpush, not served here): only the members this app calls.
// Base of the app's push core service. There is no push service here: it does nothing and
// binding returns null.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

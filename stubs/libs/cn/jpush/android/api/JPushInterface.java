// Stand-in for JPush (cn.jpush, not served here): only the members this app calls.
// There is no push service here: init() registers nothing, so no registration id ever exists
// (getRegistrationID() returns "", as before a registration) and no JPush notification is ever
// posted (clearAllNotifications() and setBadgeNumber() have nothing to change).
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {

    private JPushInterface() {
    }

    public static void init(Context context) {
    }

    public static void clearAllNotifications(Context context) {
    }

    public static void setBadgeNumber(Context context, int num) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }
}

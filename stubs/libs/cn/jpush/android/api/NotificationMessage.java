// Stand-in for JPush (cn.jpush, not served here): only the members this app calls.
// A notification. The stand-in never delivers one.
package cn.jpush.android.api;

public class NotificationMessage {

    public String notificationTitle;
    public String notificationContent;
}

// Stand-in for JPush (cn.jpush, not served here): only the members this app calls.
// A custom (in-app) message. The stand-in never delivers one.
package cn.jpush.android.api;

public class CustomMessage {

    public String message;
}

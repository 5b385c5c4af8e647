// Stand-in for JPush (cn.jpush, not served here): only the members this app calls.
// A command result. The stand-in never delivers one.
package cn.jpush.android.api;

public class CmdMessage {
}

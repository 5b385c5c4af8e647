// Stand-in for the QQ open SDK (com.tencent.connect, not served here): only the members this app
// calls. Only passed on to UserInfo.
package com.tencent.connect.auth;

public class QQToken {
}

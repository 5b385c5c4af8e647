// Stand-in for the QQ open SDK (com.tencent.connect, not served here): only the members this app
// calls. There is no QQ service here: getUserInfo() asks nothing and calls no listener.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

public class UserInfo {

    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
    }
}

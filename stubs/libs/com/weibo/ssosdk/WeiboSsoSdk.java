// Stand-in for WeiboSsoSdk (com.weibo.ssosdk), one class of the served Weibo SDK: the real one
// loads the Android-only native library libsharewind when it is first touched, which this JVM
// can't load. Only the members the SDK's registerApp calls. Weibo's visitor sign-in can't be had
// here: visitorLogin() answers at once with a visitor id made on this device, so the SDK counts
// as set up (as it does on a phone that reached Weibo).
package com.weibo.ssosdk;

import java.util.UUID;

public class WeiboSsoSdk {

    private static WeiboSsoSdk instance;

    private WeiboSsoSdk() {
    }

    public static synchronized boolean initConfig(WeiboSsoSdkConfig config) {
        return config != null;
    }

    public static synchronized WeiboSsoSdk getInstance() {
        if (instance == null) {
            instance = new WeiboSsoSdk();
        }
        return instance;
    }

    public void visitorLogin(VisitorLoginListener listener) {
        listener.handler(new VisitorLoginInfo(UUID.randomUUID().toString()));
    }

    /** The visitor sign-in's answer: the visitor id (aid). */
    public static final class VisitorLoginInfo {
        private final String aid;

        VisitorLoginInfo(String aid) {
            this.aid = aid;
        }

        public String getAid() {
            return aid;
        }
    }
}

// Stand-in for the vivo push SDK (com.vivo.push, not served here): only the members this app
// calls. A clicked notification; the stand-in never delivers one.
package com.vivo.push.model;

import java.util.Map;

public class UPSNotificationMessage {

    private long msgId;
    private String skipContent;
    private Map<String, String> params;

    public long getMsgId() {
        return msgId;
    }

    public String getSkipContent() {
        return skipContent;
    }

    public Map<String, String> getParams() {
        return params;
    }
}

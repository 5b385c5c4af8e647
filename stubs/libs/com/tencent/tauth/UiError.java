// Stand-in for the QQ open SDK (com.tencent.tauth, not served here): only the members this app
// calls. Never created by the stand-in, which reports nothing.
package com.tencent.tauth;

public class UiError {

    public String errorMessage;
}

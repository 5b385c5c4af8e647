// Stand-in for the QQ open SDK (com.tencent.tauth, not served here): only the members this app
// calls. Callback of login, user info and share requests.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}

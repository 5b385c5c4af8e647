// Stand-in for the vivo push SDK (com.vivo.push, not served here): only the members this app
// calls. Result of an alias request; the stand-in never calls it.
package com.vivo.push;

public interface IPushActionListener {

    void onStateChanged(int state);
}

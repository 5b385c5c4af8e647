// Stand-in for ShadowLayout (com.lihang, not served here): only the members this app calls.
// The app only uses it as a container in layouts (a field type in the bindings); it is a plain
// FrameLayout that draws no shadow and reads no custom attributes.
package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {

    public ShadowLayout(Context context) {
        super(context);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

// Stand-in for XPopup (com.lxj.xpopup, not served here): only the members this app calls.
// A popup shown in the middle of the screen, in a Dialog (see BasePopupView).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

public abstract class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    int popupGravity() {
        return Gravity.CENTER;
    }

    @Override
    int windowWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}

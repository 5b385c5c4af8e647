// Stand-in for XPopup (com.lxj.xpopup, not served here): only the members this app calls.
// How a popup shows: the popup is a FrameLayout; on the first show() the layout of
// getImplLayoutId() is inflated into it and initPopupContent() runs once (so findViewById, which
// searches the popup's own views, finds the layout's views there). The popup then becomes the
// content view of an android.app.Dialog (transparent window, centred or at the bottom, see the
// subclasses). In Robolectric tests it is found with ShadowDialog.getLatestDialog(), and
// dialog.findViewById(...) reaches the popup's views.
// dismiss() closes the dialog; every way the dialog closes (dismiss(), Back, a touch outside
// when allowed) calls onDismiss() once. Back and touch outside go through dismiss(), so a
// subclass overriding dismiss() sees them too. getMaxWidth() > 0 caps the popup's width.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {

    private boolean dismissOnTouchOutside = true;
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout shown in the popup. */
    protected abstract int getImplLayoutId();

    /** Runs once, after the layout is inflated and before the popup is first shown. */
    protected void initPopupContent() {
    }

    /** Runs each time the popup has closed. */
    protected void onDismiss() {
    }

    /** Upper limit of the popup's width in px; 0 means no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    /** Gravity of the popup in the window (Gravity constant). */
    abstract int popupGravity();

    /** Width of the dialog window (a LayoutParams size). */
    abstract int windowWidth();

    public void setDismissOnTouchOutside(boolean dismissOnTouchOutside) {
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
        }
    }

    public BasePopupView show() {
        if (dialog == null) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            initPopupContent();
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(windowWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(popupGravity());
            }
            dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
            // Back and touch outside cancel the dialog; route them through dismiss().
            dialog.setOnCancelListener(d -> dismiss());
            dialog.setOnDismissListener(d -> onDismiss());
        }
        dialog.show();
        return this;
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = getMaxWidth();
        if (maxWidth > 0) {
            int mode = MeasureSpec.getMode(widthMeasureSpec);
            int size = MeasureSpec.getSize(widthMeasureSpec);
            if (mode == MeasureSpec.UNSPECIFIED || size > maxWidth) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

package com.cytevia.desktopdatecountdown.library.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Base of a load-more footer placed in a SwipeToLoadLayout (e.g. LoadMordView). Subclasses
 * show the footer's states in these callbacks: onPrepare when a pull starts, onMove while it is
 * pulled (y is the negative pull distance), onRelease when let go, onLoadMore while loading,
 * onComplete when loading ends and onReset when the footer is hidden again.
 */
public class SwipeLoadMoreFooterLayout extends FrameLayout {

    public SwipeLoadMoreFooterLayout(Context context) {
        this(context, null);
    }

    public SwipeLoadMoreFooterLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLoadMoreFooterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onPrepare() {
    }

    public void onMove(int y, boolean isComplete, boolean automatic) {
    }

    public void onLoadMore() {
    }

    public void onRelease() {
    }

    public void onComplete() {
    }

    public void onReset() {
    }
}

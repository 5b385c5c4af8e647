package com.cytevia.desktopdatecountdown.library.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.cytevia.desktopdatecountdown.R;

import org.json.JSONException;

/**
 * Pull-to-refresh container around the list whose id is swipe_target. Pulling the list down
 * while it is scrolled to its top moves it down by half the finger's way; letting go once it has
 * moved the trigger distance (load_more_footer_height_classic) starts a refresh: the list stays
 * down and the OnRefreshListener is called, until setRefreshing(false). setRefreshing(true) starts
 * a refresh the same way. Load-more is switched by setLoadMoreEnabled only; no load-more listener
 * is set by this app.
 */
public class SwipeToLoadLayout extends FrameLayout {

    private OnRefreshListener refreshListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private final int touchSlop;
    private final int triggerOffset;
    private float downY;
    private boolean dragging;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerOffset = getResources().getDimensionPixelOffset(R.dimen.load_more_footer_height_classic);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * true starts a refresh (the list is held down and the listener called), false ends it and
     * puts the list back.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            if (this.refreshing || !refreshEnabled) {
                return;
            }
            this.refreshing = true;
            moveTarget(triggerOffset);
            if (refreshListener != null) {
                try {
                    refreshListener.onRefresh();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            this.refreshing = false;
            moveTarget(0);
        }
    }

    private View target() {
        return findViewById(R.id.swipe_target);
    }

    private void moveTarget(float y) {
        View target = target();
        if (target != null) {
            target.setTranslationY(y);
        }
    }

    private boolean canPull() {
        View target = target();
        return refreshEnabled && !refreshing && target != null && !target.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && ev.getY() - downY > touchSlop && canPull()) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return canPull();
            case MotionEvent.ACTION_MOVE:
                if (!dragging && ev.getY() - downY > touchSlop && canPull()) {
                    dragging = true;
                }
                if (dragging) {
                    moveTarget(Math.max(0, (ev.getY() - downY) / 2));
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && (ev.getY() - downY) / 2 >= triggerOffset) {
                        setRefreshing(true);
                    } else {
                        moveTarget(0);
                    }
                    return true;
                }
                return false;
            default:
                return dragging;
        }
    }
}

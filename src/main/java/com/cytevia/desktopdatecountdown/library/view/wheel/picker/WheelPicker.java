/*
 * Keeps a list and a selected index. onDraw places each item's text one itemHeight apart around
 * the vertical centre, shifted by offsetY, the live drag distance. onTouchEvent updates offsetY
 * while the finger moves. On lift it turns the distance into a whole number of rows, clamps the
 * index, clears offsetY and calls the listener only if the index changed. setData and
 * setSelectedItemPosition also clamp the index and drop any drag offset.
 */
package com.cytevia.desktopdatecountdown.library.view.wheel.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel of text items: the selected item sits in the middle row, two more rows show above and
 * below it. Dragging up or down by whole rows moves the selection; when the finger is lifted the
 * listener gets the newly selected item.
 */
public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    /**
     * The wanted height is this many rows tall.
     */
    private static final int VISIBLE_ROWS = 5;

    /**
     * Never null: setData turns a null list into an empty one.
     */
    private List<?> data = new ArrayList<>();
    private int selectedItemPosition;
    private OnItemSelectedListener onItemSelectedListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int itemHeight;
    private float downY;
    private float offsetY;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        // For example, 16sp at a scaled density of 2 is 32px of text, giving an 80px row and a
        // wanted height of 400px.
        itemHeight = (int) (textSize * 2.5f);
    }

    /** Replaces the items and selects the item at selectedPosition. */
    public void setData(List<?> data, int selectedPosition) {
        // The caller's list is kept by reference, so later changes to it appear on the next draw.
        this.data = data == null ? new ArrayList<>() : data;
        // Clamping runs after the new list is stored, because clamp reads its size.
        selectedItemPosition = clamp(selectedPosition);
        offsetY = 0;
        requestLayout();
        invalidate();
    }

    public List<?> getData() {
        return data;
    }

    /** The item in the middle row now. */
    public int getCurrentItemPosition() {
        return selectedItemPosition;
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    /** Moves the selection without calling the listener. */
    public void setSelectedItemPosition(int position) {
        selectedItemPosition = clamp(position);
        offsetY = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    private int clamp(int position) {
        if (data.isEmpty()) {
            return 0;
        }
        // For example, with 10 items, 12 becomes 9 and -3 becomes 0. An empty list always gives 0.
        return Math.max(0, Math.min(data.size() - 1, position));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize(itemHeight * VISIBLE_ROWS, heightMeasureSpec);
        // The wanted width is the width of eight zeros at the current text size.
        int width = resolveSize((int) paint.measureText("00000000"), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        // ascent is negative, so subtracting this value from a row's y centres the text's glyphs
        // on that y.
        float baseline = (paint.descent() + paint.ascent()) / 2;
        for (int i = 0; i < data.size(); i++) {
            // For example, with a centre of 200, itemHeight 80, selection 3 and offset -30, item 4
            // is drawn at 250.
            float y = centerY + (i - selectedItemPosition) * itemHeight + offsetY;
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            // The dark colour goes to whichever row is within half a row of the centre, so it
            // moves along during a drag.
            boolean middle = Math.abs(y - centerY) < itemHeight / 2f;
            paint.setColor(middle ? Color.parseColor("#333333") : Color.parseColor("#aaaaaa"));
            canvas.drawText(String.valueOf(data.get(i)), getWidth() / 2f, y - baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking the vertical drag away from the wheel.
                getParent().requestDisallowInterceptTouchEvent(true);
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                offsetY = event.getY() - downY;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The content follows the finger, so dragging up moves to later items. With
                // itemHeight 80, a 130px upward drag gives round(-1.625) = -2, and selection 5
                // becomes 7.
                int position = clamp(selectedItemPosition - Math.round((event.getY() - downY) / itemHeight));
                offsetY = 0;
                boolean changed = position != selectedItemPosition;
                selectedItemPosition = position;
                invalidate();
                // With an empty list the position is 0 but there is no item, so no callback is
                // made.
                if (changed && onItemSelectedListener != null && !data.isEmpty()) {
                    onItemSelectedListener.onItemSelected(this, data.get(position), position);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}

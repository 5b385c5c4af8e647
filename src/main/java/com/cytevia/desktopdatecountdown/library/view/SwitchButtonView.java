/*
 * Draws a two-position toggle: a grey rounded track with a label in each half, and a blue rounded
 * slider over the selected half with that label in white. onTouchEvent drives the state. A down
 * records the touch and, on the unselected half or near an edge, re-dispatches a copy of itself as
 * an ending event. Moves set currentX so onDraw paints the slider under the finger. Up, cancel or
 * outside picks the side from the event's x, updates mStatus and notifies the listener. onDraw
 * paints background, labels and then the slider over them, restyling one shared paint at each
 * step.
 */
package com.cytevia.desktopdatecountdown.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class SwitchButtonView extends View {
    /**
     * 画笔
     */
    private TextPaint mPaint = null;

    /**
     * Width in dp, converted by dpTopx; at 0 every inset in the layout and touch maths is 0, so
     * the track fills the view and the slider covers exactly one half.
     */
    private int lineWidth = 0;

    private final int STATUS_LEFT = 0;
    private final int STATUS_RIGHT = 1;
    /**
     * Holds STATUS_LEFT or STATUS_RIGHT; drawSlider treats any value other than STATUS_RIGHT as
     * left.
     */
    private volatile int mStatus = STATUS_LEFT;

    private int textSize = 12;

    private volatile float startX = 0;

    /**
     * True from a down until the ending event; while set, drawSlider places the slider at currentX
     * instead of on a fixed half.
     */
    private volatile boolean isTouchState = false;

    /**
     * Left edge of the dragged slider in view pixels, set only by ACTION_MOVE.
     */
    private volatile float currentX = 0;

    private Path mPath;

    /**
     * Index 0 is the left label and index 1 the right; the setters below replace entries in place,
     * and the change shows on the next redraw.
     */
    private final String[] STATUS = new String[]{"公历", "农历"};

    private String bgColor = "#e7e7e7";

    public void setLeftText(String text) {
        STATUS[0] = text;
    }

    public void setRightText(String text) {
        STATUS[1] = text;
    }

    private OnStatusChangedListener mOnStatusChangedListener;

    public SwitchButtonView(Context context) {
        this(context, null);
    }

    public SwitchButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initPaint();
        // A clickable view makes super.onTouchEvent return true for a down, so the move and up
        // events that drive the slider keep arriving here.
        this.setClickable(true);
    }

    private void initPaint() {
        this.mPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.mPaint.setAntiAlias(true);
        this.mPaint.setStrokeWidth(dpTopx(lineWidth));
        this.mPaint.setTextSize(dpTopx(textSize));
    }

    /**
     * Only redraws; the listener is not notified for a status set here.
     */
    public void setmStatus(int mStatus) {
        this.mStatus = mStatus;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        int wMode = MeasureSpec.getMode(widthMeasureSpec);

        int hSize = MeasureSpec.getSize(heightMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);

        // Any mode other than EXACTLY falls back to 70 by 25 dp, and an AT_MOST bound is not
        // applied.
        int width = wMode == MeasureSpec.EXACTLY ? wSize : (int) dpTopx(70);
        int height = hMode == MeasureSpec.EXACTLY ? hSize : (int) dpTopx(25);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) return;
        int centerX = width / 2;
        int centerY = height / 2;
        int strokeWidth = (int) dpTopx(this.lineWidth);

        centerX = this.getWidth() / 2;
        centerY = this.getHeight() / 2;

        //画背景
        this.mPaint.setStyle(Paint.Style.FILL);
        this.mPaint.setColor(Color.parseColor(bgColor));
        RectF rectF = new RectF(strokeWidth, strokeWidth, width - 2 * strokeWidth, height - 2 * strokeWidth);
        canvas.drawRoundRect(rectF, dpTopx(4), dpTopx(4), this.mPaint);
        drawText(canvas, width, centerY);
        drawSlider(canvas, width, height, strokeWidth);
    }

    private void drawText(Canvas canvas, int width, int centerY) {
        Rect textBounds = new Rect();
        // The left label's width is used to centre both labels.
        mPaint.getTextBounds(STATUS[0], 0, STATUS[0].length(), textBounds);
        float textWidth = textBounds.width();
        float textBaseY = centerY + getTextPaintBaseline(mPaint);

        this.mPaint.setStyle(Paint.Style.FILL);
        this.mPaint.setColor(Color.parseColor("#989898"));
        // Labels are centred on the quarter points: width 200 px and label 40 px give x 30 for the
        // left and 130 for the right.
        canvas.drawText(STATUS[0], width / 4 - textWidth / 2, textBaseY, mPaint);
        canvas.drawText(STATUS[1], width * 3 / 4 - textWidth / 2, textBaseY, mPaint);
        // Leaves the paint in STROKE style; drawSlider sets FILL itself before drawing.
        this.mPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * 获取文本 baseline相对中心Y的偏移量
     */
    public static float getTextPaintBaseline(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Offset from the vertical centre to the baseline that centres the ascent-to-descent box:
        // ascent -20 and descent 5 give 25/2 - 5 = 7.5.
        return (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent;
    }

    private void drawSlider(Canvas canvas, int width, int height, int strokeWidth) {
        // The colour is saved here and restored at the end, so the next onDraw starts from the
        // colour it set.
        int _color = this.mPaint.getColor();
        this.mPaint.setColor(Color.parseColor("#6a87fc"));
        this.mPaint.setStyle(Paint.Style.FILL);
        if (this.isTouchState) {
            // The dragged slider is about half the track wide: with strokeWidth 0, width 200 and
            // currentX 40 it spans 40 to 140.
            RectF rectF = new RectF(this.currentX, 2 * strokeWidth, (float) (this.currentX + (width - 2 * strokeWidth) / 2.0 - strokeWidth * 3), (height - 2 * strokeWidth - strokeWidth));
            canvas.drawRoundRect(rectF, dpTopx(4), dpTopx(4), this.mPaint);
            int centerY = height / 2;
            Rect textBounds = new Rect();
            mPaint.getTextBounds(STATUS[0], 0, STATUS[0].length(), textBounds);
            float textWidth = textBounds.width();
            float textBaseY = centerY + getTextPaintBaseline(mPaint);
            this.mPaint.setStyle(Paint.Style.FILL);
            this.mPaint.setColor(Color.parseColor("#ffffff"));
            // Shows the left label while the slider's left edge is before the quarter point,
            // otherwise the right label, centred in the slider's half width.
            canvas.drawText((currentX - width / 4) < 0 ? STATUS[0] : STATUS[1], currentX + (width / 2 - textWidth) / 2, textBaseY, mPaint);
            this.mPaint.setStyle(Paint.Style.STROKE);
        } else {
            if (this.mStatus == STATUS_RIGHT) {
                // Right-half slider, inset by strokeWidth from the midpoint and the right edge.
                RectF rectF = new RectF((int) (strokeWidth * 2 + (width - 2 * strokeWidth) / 2.0 + strokeWidth), 2 * strokeWidth, (width - 2 * strokeWidth) - strokeWidth, (height - 2 * strokeWidth - strokeWidth));
                canvas.drawRoundRect(rectF, dpTopx(4), dpTopx(4), this.mPaint);
                int centerY = height / 2;
                Rect textBounds = new Rect();
                mPaint.getTextBounds(STATUS[0], 0, STATUS[0].length(), textBounds);
                float textWidth = textBounds.width();
                float textBaseY = centerY + getTextPaintBaseline(mPaint);
                this.mPaint.setStyle(Paint.Style.FILL);
                this.mPaint.setColor(Color.parseColor("#ffffff"));
                canvas.drawText(STATUS[1], (width - 2 * strokeWidth) * 3.0f / 4.0f - textWidth / 2, textBaseY, mPaint);
                this.mPaint.setStyle(Paint.Style.STROKE);
            } else {
                RectF rectF = new RectF(2 * strokeWidth, 2 * strokeWidth, (width - 2 * strokeWidth) / 2.0f - strokeWidth, (height - 2 * strokeWidth - strokeWidth));
                canvas.drawRoundRect(rectF, dpTopx(4), dpTopx(4), this.mPaint);

                int centerY = height / 2;
                Rect textBounds = new Rect();
                mPaint.getTextBounds(STATUS[0], 0, STATUS[0].length(), textBounds);
                float textWidth = textBounds.width();
                float textBaseY = centerY + getTextPaintBaseline(mPaint);

                this.mPaint.setStyle(Paint.Style.FILL);
                this.mPaint.setColor(Color.parseColor("#ffffff"));
                canvas.drawText(STATUS[0], (width - 2 * strokeWidth) / 4.0f - textWidth / 2, textBaseY, mPaint);
                this.mPaint.setStyle(Paint.Style.STROKE);
            }
        }
        this.mPaint.setColor(_color);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float strokeWidth = dpTopx(this.lineWidth);
        float width = this.getWidth();
        float halfWidth = (width - 2 * strokeWidth) / 2;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.isTouchState = true;
                this.startX = event.getX();
                // A down on the right half while left is selected dispatches a copy as ACTION_UP
                // at the same x, so the up branch flips to right at once and a tap toggles without
                // a drag.
                if (this.startX > halfWidth && this.startX < (width - 2 * strokeWidth - strokeWidth) && this.mStatus == this.STATUS_LEFT) {
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_UP);
                    dispatchTouchEvent(cancel);
                } else if (this.startX > strokeWidth && this.startX < (width - 2 * strokeWidth) / 2 && this.mStatus == this.STATUS_RIGHT) {
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_UP);
                    dispatchTouchEvent(cancel);
                } else if (this.startX < strokeWidth || this.startX > (width - 2 * strokeWidth - strokeWidth)) {
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_OUTSIDE);
                    dispatchTouchEvent(cancel);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A quarter of the track is subtracted so the finger sits mid-slider: width 200
                // gives halfWidth 100 and moveDistance 50, so a finger at 120 puts currentX at 70.
                float moveDistance = (halfWidth) / 2;
                this.currentX = event.getX() - moveDistance;
                // Keeps the slider inside the track; with strokeWidth 0 and width 200, currentX
                // stays between 0 and 100.
                if (this.currentX < 2 * strokeWidth) {
                    this.currentX = 2 * strokeWidth;
                } else if (currentX > (strokeWidth + halfWidth + 2 * strokeWidth)) {
                    this.currentX = halfWidth + 2 * strokeWidth;
                }
                postInvalidate();
                break;
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                this.isTouchState = false;
                float offSetX = event.getX();
                // The side comes from the ending x: with width 200, an up at 130 selects right.
                // Each branch requires the opposite current state, so the listener is called only
                // on an actual change.
                if (offSetX > halfWidth && this.mStatus == 0) {
                    this.mStatus = STATUS_RIGHT;
                    this.onStatusChanged(this.mStatus);
                } else if (offSetX > strokeWidth && offSetX < halfWidth && this.mStatus == 1) {
                    this.mStatus = STATUS_LEFT;
                    this.onStatusChanged(this.mStatus);
                }
                this.invalidate();
                break;
        }
        return super.onTouchEvent(event);
    }

    private void onStatusChanged(int _status) {
        // The listener is optional; with none set the change is only drawn.
        if (this.mOnStatusChangedListener != null) {
            this.mOnStatusChangedListener.onStatusChanged(_status);
        }
    }

    private float dpTopx(int dp) {
        // Converts dp with the display density: at density 2, 70 dp becomes 140 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.getResources().getDisplayMetrics());
    }

    public interface OnStatusChangedListener {
        /**
         * Receives 0 when the left side becomes selected and 1 for the right.
         */
        void onStatusChanged(int _status);
    }

    public void setOnStatusChangedListener(OnStatusChangedListener listener) {
        this.mOnStatusChangedListener = listener;
    }
}

/*
 * Keeps each slider's state in its position fields plus rgb, and draws, measures and handles
 * touches from one shared row layout. onMeasure asks for one row per visible bar, and onDraw and
 * onTouchEvent both map rows to bars through rowHeight and barOfRow. A touch-down picks the bar
 * under the finger, and every later move turns the x position into that bar's position, refreshes
 * rgb for the colour bar and reports to the listener. The setters only redraw and never call the
 * listener.
 */
package com.cytevia.desktopdatecountdown.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Three sliders in one view, top to bottom: the colour bar (black, the hues, white; positions
 * 0..maxPosition), the alpha bar (0..255, shown when setShowAlphaBar(true)) and the text-size bar
 * (0..100). Touching or dragging a bar moves its thumb and calls the listener with the three
 * positions and the colour (the picked colour with the alpha bar's alpha).
 */
public class ColorSeekBar extends View {

    public interface OnColorChangeListener {
        void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int textSizeBarPosition, int color);
    }

    /**
     * These are ten evenly spaced stops: onDraw passes them to the gradient with null positions,
     * and colorAt interpolates between neighbours using the same even spacing, so the thumb and
     * the painted colour agree.
     */
    private static final int[] COLORS = {0xFF000000, 0xFF9900FF, 0xFF0000FF, 0xFF00FF00, 0xFF00FFFF,
            0xFFFF0000, 0xFFFF00FF, 0xFFFF6600, 0xFFFFFF00, 0xFFFFFFFF};
    private static final int MAX_ALPHA = 255;
    private static final int MAX_TEXT_SIZE = 100;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float barHeight;
    private int maxPosition = 100;
    private boolean showAlphaBar;
    private int colorBarPosition;
    /**
     * Starts at 255, so a colour stays opaque until the alpha bar is moved.
     */
    private int alphaBarPosition = MAX_ALPHA;
    private int textSizeBarPosition;
    /** The picked colour without alpha. */
    private int rgb = 0x000000;
    private OnColorChangeListener listener;
    /** 0 colour bar, 1 alpha bar, 2 text-size bar, -1 none: the bar being dragged. */
    private int touchedBar = -1;

    public ColorSeekBar(Context context) {
        this(context, null);
    }

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        // The default bar height is 4 dp, which setBarHeight can replace.
        barHeight = 4 * density;
    }

    /** Height of each bar in dp. */
    public void setBarHeight(float dp) {
        barHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
        requestLayout();
        invalidate();
    }

    public void setMaxPosition(int maxPosition) {
        // Kept at 1 or more, because colorAt, onDraw and the thumb placement all divide by
        // maxPosition.
        this.maxPosition = Math.max(1, maxPosition);
        invalidate();
    }

    public void setShowAlphaBar(boolean show) {
        showAlphaBar = show;
        requestLayout();
        invalidate();
    }

    /** Takes the colour (its alpha is left to the alpha bar) and moves the colour thumb nearest to it. */
    public void setColor(int color) {
        // rgb keeps the exact colour passed in, not the nearest bar colour; only the thumb snaps
        // to the closest position.
        rgb = color & 0x00FFFFFF;
        int best = 0;
        double bestDistance = Double.MAX_VALUE;
        // Tries every position and compares squared RGB distance. Because the comparison is a
        // strict <, a tie keeps the lowest position.
        for (int p = 0; p <= maxPosition; p++) {
            int c = colorAt(p);
            double d = Math.pow(Color.red(c) - Color.red(color), 2) + Math.pow(Color.green(c) - Color.green(color), 2)
                    + Math.pow(Color.blue(c) - Color.blue(color), 2);
            if (d < bestDistance) {
                bestDistance = d;
                best = p;
            }
        }
        colorBarPosition = best;
        invalidate();
    }

    /** The picked colour with the alpha bar's alpha (full alpha when no alpha bar is shown). */
    public int getColor() {
        int alpha = showAlphaBar ? alphaBarPosition : MAX_ALPHA;
        // For example, alpha 128 with rgb 0xFF0000 gives 0x80FF0000.
        return (alpha << 24) | rgb;
    }

    public void setTextSize(int position) {
        textSizeBarPosition = Math.max(0, Math.min(MAX_TEXT_SIZE, position));
        invalidate();
    }

    public void setAlphaBarPosition(int position) {
        alphaBarPosition = Math.max(0, Math.min(MAX_ALPHA, position));
        invalidate();
    }

    public int getColorBarPosition() {
        return colorBarPosition;
    }

    public int getAlphaBarPosition() {
        return alphaBarPosition;
    }

    public int getTextSizeBarPosition() {
        return textSizeBarPosition;
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    /** The colour (without alpha) at a colour-bar position. */
    private int colorAt(int position) {
        // Worked example: with maxPosition 100 and position 50, f = 0.5 × 9 = 4.5, so i is 4 and t
        // is 0.5, blending 0x00FFFF and 0xFF0000 into 0x7F7F7F. At position == maxPosition, f is
        // 9, and the clamp keeps i at 8 with t = 1, which gives white rather than indexing past
        // the array.
        float f = (float) position / maxPosition * (COLORS.length - 1);
        int i = Math.min(COLORS.length - 2, (int) f);
        float t = f - i;
        int a = COLORS[i];
        int b = COLORS[i + 1];
        return Color.rgb((int) (Color.red(a) + (Color.red(b) - Color.red(a)) * t),
                (int) (Color.green(a) + (Color.green(b) - Color.green(a)) * t),
                (int) (Color.blue(a) + (Color.blue(b) - Color.blue(a)) * t)) & 0x00FFFFFF;
    }

    /**
     * Without the alpha bar there are two rows: the colour bar and the text-size bar.
     */
    private int barCount() {
        return showAlphaBar ? 3 : 2;
    }

    private float rowHeight() {
        return barHeight + 24 * density;
    }

    private float left() {
        return 12 * density;
    }

    private float right() {
        return getWidth() - 12 * density;
    }

    /** The bar (0 colour, 1 alpha, 2 text size) shown in row r. */
    private int barOfRow(int row) {
        // Without the alpha bar, row 1 holds bar 2, so the bar numbers mean the same thing in both
        // layouts.
        return showAlphaBar ? row : row == 0 ? 0 : 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = resolveSize((int) (rowHeight() * barCount()), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = left();
        float right = right();
        // A view narrower than the two 12 dp margins draws nothing.
        if (right <= left) {
            return;
        }
        for (int row = 0; row < barCount(); row++) {
            int bar = barOfRow(row);
            float cy = rowHeight() * row + rowHeight() / 2;
            RectF rect = new RectF(left, cy - barHeight / 2, right, cy + barHeight / 2);
            float fraction;
            if (bar == 0) {
                paint.setShader(new LinearGradient(left, 0, right, 0, COLORS, null, Shader.TileMode.CLAMP));
                fraction = (float) colorBarPosition / maxPosition;
            } else if (bar == 1) {
                // The alpha bar fades from fully transparent rgb to opaque rgb.
                paint.setShader(new LinearGradient(left, 0, right, 0, rgb, 0xFF000000 | rgb, Shader.TileMode.CLAMP));
                fraction = (float) alphaBarPosition / MAX_ALPHA;
            } else {
                paint.setShader(null);
                paint.setColor(Color.LTGRAY);
                fraction = (float) textSizeBarPosition / MAX_TEXT_SIZE;
            }
            canvas.drawRoundRect(rect, barHeight / 2, barHeight / 2, paint);
            paint.setShader(null);
            paint.setColor(Color.WHITE);
            // The thumb is a white disc with a grey outline, centred at the position's fraction of
            // the bar, with a radius equal to barHeight.
            float x = left + (right - left) * fraction;
            canvas.drawCircle(x, cy, barHeight, paint);
            paint.setColor(Color.GRAY);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(x, cy, barHeight, paint);
            // Restores FILL so that the next row's bar is filled rather than outlined.
            paint.setStyle(Paint.Style.FILL);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The row comes from integer division of y. A touch outside the rows returns
                // false, so this view does not take the gesture.
                int row = (int) (event.getY() / rowHeight());
                if (row < 0 || row >= barCount()) {
                    return false;
                }
                touchedBar = barOfRow(row);
                // Stops a scrolling parent from stealing the drag once a bar has been grabbed.
                getParent().requestDisallowInterceptTouchEvent(true);
                move(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                move(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Any MOVE events that arrive without a new DOWN are then ignored, because move
                // returns early while touchedBar is -1.
                touchedBar = -1;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void move(float x) {
        if (touchedBar < 0 || right() <= left()) {
            return;
        }
        // The fraction is clamped to 0..1, so a drag past either end pins the thumb. For example,
        // at density 3 on a 1080 px view, left is 36 and right is 1044, so x = 540 gives 0.5,
        // which is colour position 50 when maxPosition is 100.
        float fraction = Math.max(0, Math.min(1, (x - left()) / (right() - left())));
        if (touchedBar == 0) {
            colorBarPosition = Math.round(fraction * maxPosition);
            // Dragging the colour bar replaces rgb with the bar's own colour, so an exact colour
            // set through setColor is replaced by the bar's colour.
            rgb = colorAt(colorBarPosition);
        } else if (touchedBar == 1) {
            alphaBarPosition = Math.round(fraction * MAX_ALPHA);
        } else {
            textSizeBarPosition = Math.round(fraction * MAX_TEXT_SIZE);
        }
        invalidate();
        if (listener != null) {
            // This is the only place the listener is called, so it reports user drags but not
            // changes made through the setters.
            listener.onColorChangeListener(colorBarPosition, alphaBarPosition, textSizeBarPosition, getColor());
        }
    }
}

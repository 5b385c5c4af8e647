/*
 * Draws a seek bar for choosing an alpha value from 60 to 255, with a label above it, over a fully
 * transparent bitmap, and reports the chosen value through a listener. The constructors create the
 * paints and read the starting position from styled attributes. onSizeChanged allocates the bitmap
 * and computes the bar's extent. onDraw lays out the label and bar, draws the black gradient and
 * the white thumb, and fires both listeners on the first draw. onTouchEvent maps a drag along the
 * bar back to a position. It hit-tests against mAlphaRect, which only onDraw creates, so touches
 * before the first draw start no drag.
 */
package com.cytevia.desktopdatecountdown.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cytevia.desktopdatecountdown.R;

public class ColorAlphaSeekBar extends View {

    private Paint colorPaint;
    private Paint alphaBarPaint;

    private Paint textBarPaint;
    private Paint textPaint;


    /**
     * Bar length in px along its axis (realRight - realLeft), used to map positions to pixels and
     * back.
     */
    private int mBarWidth;

    /**
     * Stays null until the first onDraw and is rebuilt on every draw, so touch tests follow the
     * latest bar height.
     */
    private RectF mAlphaRect;

    /**
     * Derived by setAlphaValue; because mAlphaMaxPosition is 255 it equals mAlphaBarPosition, e.g.
     * position 100 gives 255 - (255 - 100) = 100.
     */
    private int mAlpha;
    private int mAlphaBarPosition;  //透明度bar位置
    /**
     * In px; onMeasure reserves twice this when the alpha bar is shown.
     */
    private int mBarHeight = 2;     //bar条高度
    private int mBarMargin = 5;
    /**
     * Lower end of the range: the gradient's start alpha and the clamp floor for dragging.
     */
    private int mAlphaMinPosition = 60;
    private int mAlphaMaxPosition = 255;  //透明度最大位置

    /**
     * Set on ACTION_DOWN only when the touch lands on the bar, and cleared on UP or CANCEL, so
     * MOVE events change the value only during such a drag.
     */
    private boolean mMovingAlphaBar; //正在拖动alphabar
    /**
     * When true, onDraw rotates the canvas and touch handling reads Y as the position along the
     * bar.
     */
    private boolean mIsVertical; //竖直显示

    private RectF mTextRect;


    private Context mContext;
    private OnColorChangeListener mOnColorChangeLister;
    private OnInitDoneListener mOnInitDoneListener;

    private int[] mColorSeeds = new int[]{
            Color.BLACK,
            0xFF9900FF,
            Color.BLUE, Color.GREEN, Color.CYAN,
            Color.RED,
            Color.MAGENTA,
            0xFFFF6600,
            Color.YELLOW, Color.WHITE, Color.BLACK
    };

    /**
     * Start and end of the bar along its axis; in vertical mode the end is the height minus bottom
     * padding, because the canvas is rotated.
     */
    private int realLeft, realRight;

    private boolean mIsShowAlphaBar = true;

    /**
     * Sized to the view, with width and height swapped in vertical mode since it is drawn on the
     * rotated canvas.
     */
    private Bitmap mTransparentBitmap;

    /**
     * Ensures the initial position and done() are delivered once, on the first draw.
     */
    private boolean mFirstDraw = true;


    public ColorAlphaSeekBar(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public ColorAlphaSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public ColorAlphaSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public ColorAlphaSeekBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Paints must exist before applyStyle, and the text size is set here because onMeasure
     * measures the label with textPaint before any draw.
     */
    protected void init(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        colorPaint = new Paint();
        alphaBarPaint = new Paint();

        textBarPaint = new Paint();
        textPaint = new Paint();

        applyStyle(context, attributeSet, defStyleAttr, defStyleRes);
        textPaint.setTextSize(dp2px(14));
    }

    /**
     * Re-reads the starting position from a style resource, with no attribute set.
     */
    public void applyStyle(int resid) {
        applyStyle(getContext(), null, 0, resid);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure sets default dimensions first; they are replaced only for AT_MOST or
        // UNSPECIFIED, so an EXACTLY spec keeps the given size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int barHeight;
        if (mIsShowAlphaBar) {
            barHeight = 2 * mBarHeight;
        } else {
            barHeight = mBarHeight;
        }
        if (isVertical()) {
            if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED) {
                setMeasuredDimension(barHeight + mBarMargin, heightMeasureSpec);
            }
        } else {

            if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
                Rect textBound = new Rect();

                textPaint.getTextBounds("字体透明度", 0, 5, textBound);
                int textHeight = textBound.height();
                // E.g. bar shown with mBarHeight 2 gives barHeight 4; with padding 0, text height
                // 30 and density 2 (10dp = 20, 40dp = 80), the height is 4 + 2 * (0 + 30 + 20 + 30
                // + 4 + 80) = 332.
                setMeasuredDimension(widthMeasureSpec, barHeight + 2 * (getPaddingTop() + textHeight + dp2px(10) + textHeight + barHeight + dp2px(40)));
            }
        }
    }

    protected void applyStyle(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        mContext = context;

        // Index 0 of the styleable is read as an integer defaulting to 60, and the TypedArray must
        // be recycled after use.
        TypedArray ta = context.obtainStyledAttributes(attributeSet, R.styleable.ColorSeekAlphaBar, defStyleAttr, defStyleRes);
        mAlphaBarPosition = ta.getInteger(0, mAlphaMinPosition);
        ta.recycle();
    }

    /**
     * In the layout editor the entries are read as strings and parsed; at runtime they are read as
     * a typed array, with unreadable entries becoming black.
     */
    private int[] getColorsById(int colorsId) {
        int[] localArray;
        if (isInEditMode()) {
            String[] strArray = mContext.getResources().getStringArray(colorsId);
            localArray = new int[strArray.length];
            for (int i = 0; i < strArray.length; i++) {
                localArray[i] = Color.parseColor(strArray[i]);
            }
        } else {
            TypedArray ta = mContext.getResources().obtainTypedArray(colorsId);
            localArray = new int[ta.length()];
            for (int i = 0; i < ta.length(); i++) {
                localArray[i] = ta.getColor(i, Color.BLACK);
            }
            ta.recycle();
        }
        return localArray;
    }

    /**
     * Reads getWidth and getHeight, so it yields a real bar length only after layout; it runs from
     * onSizeChanged and setColorSeeds.
     */
    private void init() {
        int bottom = getHeight() - getPaddingBottom();
        int right = getWidth() - getPaddingRight();

        realLeft = getPaddingLeft();
        realRight = mIsVertical ? bottom : right;

        int realTop = getPaddingTop();

        mBarWidth = realRight - realLeft;

        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dp2px(14));
        textPaint.setColor(Color.parseColor("#666666"));

        // Keeps mAlpha in step with the current position.
        setAlphaValue();
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (mIsVertical) {
            // Dimensions are swapped because onDraw paints it after rotating the canvas.
            mTransparentBitmap = Bitmap.createBitmap(h, w, Bitmap.Config.ARGB_4444); //创建一个bitmap
        } else {
            mTransparentBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444); //创建一个bitmap
        }
        mTransparentBitmap.eraseColor(0);  //设置bitmap背景色为 0(完全透明)

        init();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rotating by -90, shifting by the height and mirroring makes the bar run along the view's
        // height, matching the use of getY in onTouchEvent.
        if (mIsVertical) {
            canvas.rotate(-90f);
            canvas.translate(-getHeight(), 0);
            canvas.scale(-1, 1, getHeight() / 2, getWidth() / 2);
        }

        Rect textBound = new Rect();
        textPaint.getTextBounds("图片透明度", 0, 5, textBound);
        int textHeight = textBound.height();
        int topY = getPaddingTop();
        // Text is centre-aligned, so adding half its width puts the label's left edge at realLeft;
        // the baseline sits at textHeight.
        canvas.drawText("图片透明度", realLeft + textPaint.measureText("图片透明度") / 2, textHeight, textPaint);

        topY += textHeight + dp2px(10);
        // The bar begins one text height plus 10dp below the top padding.
        mAlphaRect = new RectF(realLeft, topY, realRight, topY + mBarHeight);
        colorPaint.setAntiAlias(true);
        colorPaint.setColor(Color.parseColor("#FFFFFF"));

        //绘制背景图片
        canvas.drawBitmap(mTransparentBitmap, 0, 0, null);

        //获取渐变颜色
        int rgb = Color.rgb(0, 0, 0);
        // The gradient runs from black at alpha 60 to black at alpha 255, the same range the
        // position takes.
        int startColor = Color.argb(mAlphaMinPosition, Color.red(rgb), Color.green(rgb), Color.blue(rgb));
        int endColor = Color.argb(mAlphaMaxPosition, Color.red(rgb), Color.green(rgb), Color.blue(rgb));
        int colors[] = new int[]{startColor,endColor};

        if (mIsShowAlphaBar) {
            alphaBarPaint.setAntiAlias(true);
            // CLAMP repeats the end colours beyond the gradient's span.
            LinearGradient lg = new LinearGradient(0, 0, mAlphaRect.width(), 0, colors, null, Shader.TileMode.CLAMP);  //参数分别表示：渐变起点x坐标、渐变起点y坐标、渐变终点x坐标、渐变终点y坐标、渐变颜色数组、每个颜色分布的相对位置、渐变模式
            alphaBarPaint.setShader(lg);
            canvas.drawRoundRect(mAlphaRect, mBarHeight / 2, mBarHeight / 2, alphaBarPaint);
            // E.g. position 158, realLeft 0 and width 500 give (158 - 60) / 195 * 500 ≈ 251.3 px.
            float alphaPos = ((float) mAlphaBarPosition - mAlphaMinPosition) / (mAlphaMaxPosition - mAlphaMinPosition) * mBarWidth + realLeft;

            //绘制圆圈
            if (alphaPos < realLeft + mBarHeight / 2) {
                // Keeps the thumb centre at least half a bar height in from either end of the bar.
                alphaPos = realLeft + mBarHeight / 2;
            } else if (alphaPos > realLeft + mBarWidth - mBarHeight / 2) {
                alphaPos = realLeft + mBarWidth - mBarHeight / 2;
            }
            // The thumb is white, with a radius of half the bar height plus 2 px.
            canvas.drawCircle(alphaPos, mAlphaRect.top + mAlphaRect.height() / 2, mBarHeight / 2 + 2, colorPaint);
        }

        //触发监听事件
        if (mFirstDraw) {
            // Reporting on the first draw lets the listener see the starting position without any
            // touch.
            if (mOnColorChangeLister != null) {
                mOnColorChangeLister.onColorChangeListener(mAlphaBarPosition);
            }
            mFirstDraw = false;
            if (mOnInitDoneListener != null) {
                mOnInitDoneListener.done();
            }
        }

        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float pointerPosition;
        if (mIsVertical) {
            pointerPosition = event.getY();
        } else {
            pointerPosition = event.getX();
        }

        // Perpendicular coordinate, used only to allow 10dp of slack around the bar in the hit
        // test.
        float crossPos = mIsVertical ? event.getX() : event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (isOnBar(mAlphaRect, pointerPosition, crossPos)) {
                    mMovingAlphaBar = true;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Asked on every move, even without a drag, so a scrolling parent cannot take over
                // the gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mMovingAlphaBar) {
                    // Inverse of the draw mapping: a pointer at 250 with realLeft 0 and width 500
                    // gives 250 / 500 * 195 + 60 = 157.5, truncated to 157.
                    mAlphaBarPosition = (int) ((pointerPosition - realLeft) / mBarWidth * (float) (mAlphaMaxPosition - mAlphaMinPosition) + mAlphaMinPosition);
                    // The finger may leave the bar, so the result is held within 60..255.
                    if (mAlphaBarPosition < mAlphaMinPosition) {
                        mAlphaBarPosition = mAlphaMinPosition;
                    } else if (mAlphaBarPosition > mAlphaMaxPosition) {
                        mAlphaBarPosition = mAlphaMaxPosition;
                    }
                    setAlphaValue();
                }
                if (mOnColorChangeLister != null && mMovingAlphaBar) {
                    mOnColorChangeLister.onColorChangeListener(mAlphaBarPosition);
                }

                invalidate();
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mMovingAlphaBar = false;
                break;

        }

        // Consumes every event so that MOVE and UP keep arriving after DOWN.
        return true;
    }


    /**
     * 检测事件坐标是否在色条上
     */
    private boolean isOnBar(RectF bar, float x, float y) {
        // Before the first draw there is no bar to hit.
        if (bar == null) {
            return false;
        }
        // Both bounds are strict, so touches exactly on the bar's ends or edges do not count.
        return (bar.left < x && x < bar.right)
                && (bar.top - dp2px(10) < y && y < bar.bottom + dp2px(10));
    }

    /**
     * 返回颜色的线性插值
     * <p>
     * 所以，0.5插值会得到一个颜色会50％的fromColor和50％toColor结合。
     *
     * @param fromColor int 开始颜色
     * @param toColor   int 结束颜色
     * @param amount    float 在0.0f和1.0f之间
     * @return int 插值色
     */
    private int mix(int fromColor, int toColor, float amount) {

        // Works on the whole packed int as one number: from 0 to 100 at 0.5 gives 0 + round(50) =
        // 50.
        int androidSucks = (fromColor)
                + java.lang.Math.round(amount * (toColor - fromColor));

        return androidSucks;
    }

    public int getAlphaBarPosition() {
        return mAlphaBarPosition;
    }

    /**
     * set透明度色条改变监听
     *
     * @param mOnColorChangeLister
     */
    public void setOnColorChangeListener(OnColorChangeListener mOnColorChangeLister) {
        this.mOnColorChangeLister = mOnColorChangeLister;
    }

    /**
     * dp转px
     *
     * @param dp
     * @return px of number
     */
    public int dp2px(float dp) {
        // Needs mContext, which applyStyle sets during construction. E.g. 14dp at density 2 gives
        // (int) 28.5 = 28.
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * setColors from array
     *
     * @param colorsId
     */
    public void setColorSeeds(int colorsId) {
        setColorSeeds(getColorsById(colorsId));
    }

    /**
     * set colors from int[]
     *
     * @param newColors
     */
    public void setColorSeeds(int[] newColors) {
        // Swaps the array, recomputes the bar extent and redraws, then reports the unchanged
        // position.
        mColorSeeds = newColors;
        init();
        invalidate();
        if (mOnColorChangeLister != null) {
            mOnColorChangeLister.onColorChangeListener(mAlphaBarPosition);
        }
    }

    public boolean isShowAlphaBar() {
        return mIsShowAlphaBar;
    }

    /**
     * Setting the same params again triggers a new layout, so onMeasure picks up the new bar
     * height, margin or visibility; it does nothing while there are no params.
     */
    private void refreshLayoutParams() {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            setLayoutParams(params);
        }
    }

    public boolean isVertical() {
        return mIsVertical;
    }

    /**
     * 是否显示透明度bar条
     *
     * @param isShowAlphaBar
     */
    public void setShowAlphaBar(boolean isShowAlphaBar) {
        mIsShowAlphaBar = isShowAlphaBar;
        // The measured height depends on whether the alpha bar is shown.
        refreshLayoutParams();
        invalidate();
        if (mOnColorChangeLister != null) {
            mOnColorChangeLister.onColorChangeListener(mAlphaBarPosition);
        }
    }

    /**
     * set bar height with dp
     *
     * @param newBarHeight
     */
    public void setBarHeight(float newBarHeight) {
        mBarHeight = dp2px(newBarHeight);
        refreshLayoutParams();
        invalidate();
    }

    /**
     * set bar height with px
     *
     * @param newBarHeight
     */
    public void setBarHeightPx(int newBarHeight) {
        mBarHeight = newBarHeight;
        refreshLayoutParams();
        invalidate();
    }


    /**
     * setThumbHeight.use dp
     *
     * @param newThumbHeight
     */
    public void setThumbHeight(float newThumbHeight) {
        // Thumb size follows mBarHeight in onDraw, so this only triggers relayout and redraw.
        refreshLayoutParams();
        invalidate();
    }

    /**
     * setThumbHeight.use px
     *
     * @param newThumbHeight
     */
    public void setThumbHeightPx(int newThumbHeight) {
        refreshLayoutParams();
        invalidate();
    }

    public int getBarHeight() {
        return mBarHeight;
    }

    public int getThumbHeight() {
        return 0;
    }

    private void setAlphaValue() {
        // With mAlphaMaxPosition at 255 this reduces to the position itself.
        mAlpha = 255 - (mAlphaMaxPosition - mAlphaBarPosition);
    }

    /**
     * 设置透明度位置
     *
     * @param alphaBarPosition
     */
    public void setAlphaBarPosition(int alphaBarPosition) {
        // Stored as given; onDraw limits only the thumb's pixel position, not this value.
        mAlphaBarPosition = alphaBarPosition;
        setAlphaValue();
        invalidate();
    }

    public int getBarMargin() {
        return mBarMargin;
    }

    /**
     * set bar margin with dp
     *
     * @param newBarMargin
     */
    public void setBarMargin(float newBarMargin) {
        // The margin enters only the vertical measurement.
        mBarMargin = dp2px(newBarMargin);
        refreshLayoutParams();
        invalidate();
    }

    /**
     * set bar margin with px
     *
     * @param newBarMargin
     */
    public void setBarMarginPx(int newBarMargin) {
        mBarMargin = newBarMargin;
        refreshLayoutParams();
        invalidate();
    }

    /**
     * done() is called once, right after the first draw's position report.
     */
    public void setOnInitDoneListener(OnInitDoneListener onInitDoneListener) {
        mOnInitDoneListener = onInitDoneListener;
    }

    /**
     * 透明度色条改变监听
     */
    public interface OnColorChangeListener {
        /**
         * Receives the position, within 60..255 when produced by dragging.
         */
        void onColorChangeListener(int alphaValue);
    }

    /**
     * view初始化完成监听
     */
    public interface OnInitDoneListener {
        void done();
    }
}

/*
 * An ImageView that measures itself at the width it is given. Unless the parent fixes the height,
 * its height is scaled from the drawable's intrinsic aspect ratio.
 */
package com.cytevia.desktopdatecountdown.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose height, unless the layout fixes it, follows the width/height ratio of its image,
 * so the whole width is filled without distortion.
 */
public class WHImageView extends AppCompatImageView {

    public WHImageView(Context context) {
        super(context);
    }

    public WHImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WHImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The width spec's size is used whatever its mode. Normal measuring takes over when the
        // height is exact, there is no drawable, the width is 0, or the drawable reports no
        // intrinsic size (a ColorDrawable reports -1).
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && drawable != null && width > 0 && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            // Widening to long keeps the product from overflowing before the division. For
            // example, width 1080 with a 400×300 image gives 1080*300/400 = 810.
            int height = (int) ((long) width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}

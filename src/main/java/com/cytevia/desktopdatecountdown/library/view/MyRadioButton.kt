/*
 * RadioButton whose compound drawables, on any side, are all drawn as squares of one size read
 * from XML. The init block reads up to four drawables and that size from the MyRadioButton
 * styleable. It then passes them through the overridden setter, which sizes each non-null drawable
 * before attaching it.
 */
package com.cytevia.desktopdatecountdown.library.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.RadioButton
import com.cytevia.desktopdatecountdown.R

class MyRadioButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : RadioButton(context, attrs, defStyle) {
    /**
     * Side length in pixels applied to every compound drawable; it stays 0 when the size attribute
     * is absent, which gives the drawables zero-size bounds.
     */
    private var mDrawableSize: Int = 0

    init {
        var left: Drawable? = null
        var top: Drawable? = null
        var right: Drawable? = null
        var bottom: Drawable? = null
        //自定义属性
        val array = context.obtainStyledAttributes(attrs, R.styleable.MyRadioButton)
        val indexCount = array.indexCount
        // Only indices actually present in the XML are visited, so unset sides keep their null
        // locals.
        for (i in 0 until indexCount) {
            val attr = array.getIndex(i)
            // Indices into R.styleable.MyRadioButton
            when (attr) {
                0 -> right = array.getDrawable(attr)
                1 -> left = array.getDrawable(attr)
                2 -> bottom = array.getDrawable(attr)
                3 -> mDrawableSize = array.getDimensionPixelSize(attr, 50)
                4 -> top = array.getDrawable(attr)
            }
        }
        array.recycle()
        // Called after the loop so mDrawableSize is already read when the overridden setter
        // applies bounds.
        setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
    }


    /**
     * Ignores each drawable's intrinsic size: every non-null drawable gets square bounds from 0 to
     * mDrawableSize, and null sides stay empty. setCompoundDrawables then uses those bounds as
     * given.
     */
    override fun setCompoundDrawablesWithIntrinsicBounds(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {

        if (left != null) {
            left.setBounds(0, 0, mDrawableSize, mDrawableSize)
        }
        if (right != null) {
            right.setBounds(0, 0, mDrawableSize, mDrawableSize)
        }
        if (top != null) {
            top.setBounds(0, 0, mDrawableSize, mDrawableSize)
        }
        if (bottom != null) {
            bottom.setBounds(0, 0, mDrawableSize, mDrawableSize)
        }
        setCompoundDrawables(left, top, right, bottom)
    }

}

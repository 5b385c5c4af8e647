/*
 * Shows toasts: setToast inflates R.layout.toast, fills tv_name, and places the view at the top
 * across the full width, shifted by x and y; the other two are plain system toasts of short or
 * long length.
 */
package com.cytevia.desktopdatecountdown.library.utils

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.cytevia.desktopdatecountdown.R

/**
 * Toast文字提示
 */

class ToastUtils {

    companion object {

        /**
         * 设置自定义位置Toast
         */

        fun setToast(context: Context, x: Int, y: Int, name: String) {
            val toast = Toast(context)
            val view = View.inflate(context, R.layout.toast, null)
            val tv = view.findViewById<View>(R.id.tv_name) as TextView
            // A blank or "null" name leaves the layout's own text in tv_name.
            if (!StringUtils.isEmpty(name)) {
                tv.setText(name)
            }
            toast.setView(view)
            toast.setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, x, y)
            toast.show()
        }

        fun shortToast(context: Context, msg: String) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        }

        fun longToast(context: Context, msg: String) {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
        }
    }

}

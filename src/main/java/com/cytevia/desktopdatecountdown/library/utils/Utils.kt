/*
 * Reads the status-bar height in pixels by reflecting on the internal dimen class for the
 * status_bar_height resource id and resolving it through MainApplication's context; any failure
 * prints the stack trace and yields 0.
 */
package com.cytevia.desktopdatecountdown.library.utils

import com.cytevia.desktopdatecountdown.application.MainApplication

class Utils {


    companion object {

        /**
         * 得到状态栏高度
         *
         * @return
         */
        @get:JvmName("stateBarHeight")
        val stateBar: Int
            get() {
                var dimensionPixelSize = 0
                try {
                    val c = Class.forName("com.android.internal.R\$dimen")
                    val o = c.newInstance()
                    val field = c.getField("status_bar_height")
                    val x = Integer.parseInt(field.get(o).toString())
                    dimensionPixelSize = MainApplication.getContext().getResources().getDimensionPixelSize(x)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                return dimensionPixelSize
            }
        fun getStateBar(): Int = stateBar
    }
}

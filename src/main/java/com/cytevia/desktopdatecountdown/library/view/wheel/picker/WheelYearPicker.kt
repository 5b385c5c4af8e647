/*
 * Shows an inclusive range of years as wheel rows and maps each year to a row by its offset from
 * the range start. updateYears rebuilds the list from mYearStart and mYearEnd through the
 * superclass setData, then updateSelectedYear places the selection, so a change of start needs
 * both calls in that order.
 */
package com.cytevia.desktopdatecountdown.library.view.wheel.picker

import android.content.Context
import android.util.AttributeSet

import java.util.ArrayList
import java.util.Calendar

class WheelYearPicker : WheelPicker, IWheelYearPicker {

    private var mYearStart = 1900
    /**
     * The default end is ten years past the current calendar year.
     */
    private var mYearEnd = Calendar.getInstance().get(Calendar.YEAR) + 10
    private var mSelectedYear: Int = 0

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        updateYears()
        mSelectedYear = Calendar.getInstance().get(Calendar.YEAR)
        updateSelectedYear()
    }

    override var yearStart: Int
        get() = mYearStart
        set(start) {
            mYearStart = start
            // Reads the year shown before the rebuild so that it stays selected under the new
            // start.
            mSelectedYear = currentYear
            updateYears()
            updateSelectedYear()
        }

    override var yearEnd: Int
        get() = mYearEnd
        set(end) {
            mYearEnd = end
            updateYears()
        }

    override var selectedYear: Int
        get() = mSelectedYear
        set(year) {
            mSelectedYear = year
            updateSelectedYear()
        }

    override val currentYear: Int
        get() = data!![currentItemPosition].toString().toInt()

    private fun updateYears() {
        val years = ArrayList<Int>()
        var i = mYearStart
        val size = mYearEnd
        if (i <= size) {
            // The post-increment check stops after adding mYearEnd, e.g. 2000..2002 gives 2000,
            // 2001, 2002.
            do {
                years.add(i)
            } while (i++ != size)
        }
        super.setData(years, 0)
    }

    private fun updateSelectedYear() {
        // The row is the year minus the start, e.g. 2024 with start 1900 gives row 124.
        selectedItemPosition = mSelectedYear - mYearStart
    }

    override fun setData(data: List<*>, type: Int) {
        throw UnsupportedOperationException("You can not invoke setData in WheelYearPicker")
    }

    override fun setYearFrame(start: Int, end: Int) {
        mYearStart = start
        mYearEnd = end
        mSelectedYear = currentYear
        updateYears()
        updateSelectedYear()
    }

}

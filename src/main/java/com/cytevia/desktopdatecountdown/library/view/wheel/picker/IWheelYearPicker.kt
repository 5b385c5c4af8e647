/*
 * Contract for a year picker with a settable range, a selection and a current year.
 */
package com.cytevia.desktopdatecountdown.library.view.wheel.picker

interface IWheelYearPicker {
    var yearStart: Int

    var yearEnd: Int

    var selectedYear: Int

    val currentYear: Int

    fun setYearFrame(start: Int, end: Int)
}

/*
 * Contract for a day picker holding month, year, selected and current day.
 */
package com.cytevia.desktopdatecountdown.library.view.wheel.picker

interface IWheelDayPicker {

    var month: Int

    var year: Int

    var selectedDay: Int

    fun setYearAndMonth(year: Int, month: Int)

    val currentDay: Int

}

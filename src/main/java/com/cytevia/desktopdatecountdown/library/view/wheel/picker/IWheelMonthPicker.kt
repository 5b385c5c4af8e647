/*
 * Contract for a month picker exposing a settable selection and current month.
 */
package com.cytevia.desktopdatecountdown.library.view.wheel.picker

interface IWheelMonthPicker {
    var selectedMonth: Int
    val currentMonth: Int
}

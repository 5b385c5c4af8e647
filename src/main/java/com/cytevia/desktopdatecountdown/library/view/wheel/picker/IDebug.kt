/*
 * Lets an implementing view be switched into or out of debug mode.
 */
package com.cytevia.desktopdatecountdown.library.view.wheel.picker

interface IDebug {
    fun setDebug(isDebug: Boolean)
}

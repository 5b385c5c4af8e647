package com.cytevia.desktopdatecountdown.library.view.refresh

import org.json.JSONException

/**
 * Single-method refresh callback; onRefresh is declared to throw JSONException.
 */
interface OnRefreshListener {
    @Throws(JSONException::class)
    fun onRefresh()
}

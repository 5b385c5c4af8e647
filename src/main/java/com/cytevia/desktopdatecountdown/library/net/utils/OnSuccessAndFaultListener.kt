/*
 * Callback pair for one request: onSuccess receives the result string and may throw JSONException,
 * while onFault receives an error message.
 */
package com.cytevia.desktopdatecountdown.library.net.utils

import org.json.JSONException

interface OnSuccessAndFaultListener {
    @Throws(JSONException::class)
    fun onSuccess(resultString: String)

    fun onFault(errorMsg: String)
}

package com.cytevia.desktopdatecountdown.library.view.refresh

/**
 * Single-method callback an implementer supplies to handle a load-more request.
 */
interface OnLoadMoreListener {

    fun onLoadMore()
}

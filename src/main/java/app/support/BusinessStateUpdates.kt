@file:JvmName("BusinessStateUpdatesKt")

package app.support

import app.state.BusinessUiState
import app.state.WaicUiState

/**
 * The state with its business part replaced by [update] of it. [update] takes and gives a
 * BusinessUiState; anything else throws ClassCastException.
 */
fun WaicUiState.applyUpdate(update: (Any?) -> Any?): WaicUiState =
    copy(businessState = update(businessState) as BusinessUiState)

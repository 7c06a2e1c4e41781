@file:JvmName("RecordsStateCopyKt")

package util

import app.state.RecordsUiState
import app.state.WaicUiState

/** The state with its leads-and-customers part replaced by [update] of it. */
fun WaicUiState.copyRecords(update: RecordsUiState.() -> RecordsUiState): WaicUiState =
    copy(recordsState = recordsState.update())

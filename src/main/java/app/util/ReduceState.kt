@file:JvmName("ReduceStateKt")

package app.util

import app.state.SessionUiState
import app.state.WaicUiState

/** The state with its sign-in part replaced by [update] of it; every other field is kept. */
fun reduceState(state: WaicUiState, update: (SessionUiState) -> SessionUiState): WaicUiState =
    state.copy(session = update(state.session))

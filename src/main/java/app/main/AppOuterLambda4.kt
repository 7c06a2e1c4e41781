@file:JvmName("AppOuterLambda4")

package app.main

import app.state.MessageUiState
import app.state.WaicUiState
import app.support.toMessageState

/** The message state as the Messages tab shows it: with the state's current user and project. */
fun messageStateOf(state: WaicUiState): MessageUiState = state.toMessageState()

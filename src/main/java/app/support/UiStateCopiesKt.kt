/*
 * Update helpers for the app UI state. Each one returns a new WaicUiState from copy, with one
 * sub-state replaced by the transform applied to the current one. toMessageState instead fills the
 * message state with the top-level user and selected project.
 */
@file:JvmName("UiStateCopiesKt")

package app.support

import app.state.BusinessUiState
import app.state.MessageUiState
import app.state.RecordsUiState
import app.state.SessionUiState
import app.state.WaicUiState

fun WaicUiState.updateBusinessState(transform: (BusinessUiState) -> BusinessUiState): WaicUiState =
    copy(businessState = transform(businessState))

fun WaicUiState.updateMessageState(transform: (MessageUiState) -> MessageUiState): WaicUiState =
    copy(messageState = transform(messageState))

fun WaicUiState.updateRecordsState(transform: (RecordsUiState) -> RecordsUiState): WaicUiState =
    copy(recordsState = transform(recordsState))

fun WaicUiState.updateSession(transform: (SessionUiState) -> SessionUiState): WaicUiState =
    copy(session = transform(session))

fun WaicUiState.toMessageState(): MessageUiState =
    messageState.copy(
        user = user,
        selectedProject = selectedProject,
    )

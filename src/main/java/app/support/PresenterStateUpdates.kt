package app.support

import app.state.BusinessUiState
import app.state.MessageUiState
import app.state.RecordsUiState
import app.state.SessionUiState
import app.state.WaicUiState

/*
 * The state changes the dashboard's bound references (app.business.PresenterFunction0/1) run: each
 * applies [transform] to one part of the state and keeps every other field.
 */

/** Leads and customers (RecordsUiState). */
fun updateCrmState(state: WaicUiState, transform: (Any?) -> Any?): WaicUiState =
    state.copy(recordsState = transform(state.recordsState) as RecordsUiState)

/** The messages and the AI chat (MessageUiState). */
fun updatePublicChatState(state: WaicUiState, transform: (Any?) -> Any?): WaicUiState =
    state.copy(messageState = transform(state.messageState) as MessageUiState)

/** The business tools' records: radars, their reports, sentiment reports (BusinessUiState). */
fun updateRecordState(state: WaicUiState, transform: (Any?) -> Any?): WaicUiState =
    state.copy(businessState = transform(state.businessState) as BusinessUiState)

/** The login sheet (SessionUiState). */
fun updateCallState(state: WaicUiState, transform: (Any?) -> Any?): WaicUiState =
    state.copy(session = transform(state.session) as SessionUiState)

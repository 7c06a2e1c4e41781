package app.motion

import locale.EventStream

/** A view's state whose [events] are collected in a coroutine scope (see app.workspace.actions.FetchAction). */
interface ViewState {
    val events: EventStream
}

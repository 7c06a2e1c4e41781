/*
 * Severity of a user message, stored in the state as feedbackKind by MessageCenter.
 */
package app.state

/**
 * The kind of a message shown in the snackbar; the snackbar picks its icon and tint by ordinal.
 */
enum class MessageLevel {
    Info,
    Success,
    Warning,
    Error,
}

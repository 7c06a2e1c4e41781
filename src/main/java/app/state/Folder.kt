/*
 * Chooses which Messages page shows; handleBack and StateOperation kind 7 return to Inbox.
 */
package app.state

/**
 * The two pages of the Messages tab: the notification inbox and the AI chat.
 */
enum class Folder {
    Inbox,
    Chat,
}

/*
 * Declares the sealed root type that chat events, such as Ready, implement.
 */
package app.chat

sealed interface ChatEvent

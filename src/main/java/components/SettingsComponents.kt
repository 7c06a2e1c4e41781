/*
 * Forwards noteStateNotSaved to host's fragment controller. host must be a FragmentHost, or the
 * cast throws ClassCastException.
 */
package components

import fragment.FragmentHost

/** MainActivity's fragment controller (androidx.fragment's FragmentController over [host]). */
class SettingsComponents(val kind: Int, val host: Any) {
    fun noteStateNotSaved() {
        (host as FragmentHost).controller.noteStateNotSaved()
    }
}

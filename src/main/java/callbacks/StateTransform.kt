/*
 * A state change that is applied according to kind to a captured object.
 */
package callbacks

/**
 * Stands for app.dispatch2.StateTransform (same constructor: [kind], [captured]), which does not
 * compile yet; once it does, this file becomes `typealias StateTransform = app.dispatch2.StateTransform`.
 * Until then only its developer mode switch (14) is known here; applying another throws, as
 * StateOperation does for an unknown kind.
 */
class StateTransform(val kind: Int, val captured: Any?) : (Any?) -> Any? {
    /**
     * For kind 14, captured must be MineSettingsCallbacks, or the cast throws ClassCastException;
     * any value other than false returns Unit without a call. Every other kind throws
     * IllegalArgumentException naming the kind.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        // The developer mode switch of the settings: only a change to false turns it off.
        14 -> if (value == false) (captured as app.mine.MineSettingsCallbacks).onDisableDeveloperMode() else Unit
        else -> throw IllegalArgumentException("StateTransform has no change $kind")
    }
}

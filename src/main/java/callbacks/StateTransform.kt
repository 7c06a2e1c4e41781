package callbacks

/**
 * Stands for app.dispatch2.StateTransform (same constructor: [kind], [captured]), which does not
 * compile yet; once it does, this file becomes `typealias StateTransform = app.dispatch2.StateTransform`.
 * Until then no change is known here and applying one throws, as StateOperation does for an
 * unknown kind.
 */
class StateTransform(val kind: Int, val captured: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = throw IllegalArgumentException("StateTransform has no change $kind")
}

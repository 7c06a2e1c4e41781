/*
 * Subtracts each delta from a shared float reference, then passes the updated value to the
 * callback.
 */
package animation

import kotlin.jvm.internal.Ref

class FloatRefSubtractor(
    private val floatRef: Ref.FloatRef,
    private val callback: (Float) -> Unit,
    private val kind: Int
) : (Float) -> Unit {
    override fun invoke(delta: Float) {
        floatRef.element -= delta
        callback(floatRef.element)
    }
}

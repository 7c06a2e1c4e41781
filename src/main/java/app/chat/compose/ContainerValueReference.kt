/*
 * Reads a bound property reference by casting its bound receiver to a Compose MutableState and
 * returning that state's current value.
 */
package app.chat.compose

import kotlin.jvm.internal.PropertyReference0Impl

class ContainerValueReference(receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference0Impl(receiver, owner, name, signature, flags) {
    override fun get(): Any? {
        return (boundReceiver as androidx.compose.runtime.MutableState<*>).value
    }
}

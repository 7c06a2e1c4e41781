/*
 * Packs two unrelated zero-argument actions into one class, with kind set by the public
 * constructor that was used. Kind 0 dismisses a form: when the visible state holds true, it first
 * calls ProfileComponents.dismissForm with the scope, both states and the result callback, and
 * then it always calls onDismiss. Kind 1 pushes a new saver, key, value and inputs into a
 * SaveableHolder and re-registers the holder's entry when the key, saver or registry changed.
 */
package app.customer

import async.WorkScope
import registry.RegistryEntryImpl
import runtime.MutableState
import saveable.SaveableHolder
import saveable.SaveableRegistry
import saveable.Saver

class SyncStateAction private constructor(
    val kind: Int,
    val receiver: Any?,
    val primary: Any?,
    val payload: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val trailing: Any?
) : Function0<Any?> {

    constructor(
        onDismiss: Function0<Any?>,
        visible: MutableState,
        scope: WorkScope,
        firstState: MutableState,
        secondState: MutableState,
        onResult: Function1<Any?, Any?>
    ) : this(0, onDismiss, visible, scope, firstState, secondState, onResult)

    /**
     * The arguments are stored in a different order from this parameter list: value goes to
     * payload, saver to secondary, key to tertiary and inputs to trailing, and the kind-1 branch
     * reads them back from those slots.
     */
    constructor(
        holder: SaveableHolder,
        registry: SaveableRegistry,
        saver: Saver,
        key: String,
        value: Any?,
        inputs: Array<Any?>
    ) : this(1, holder, registry, value, saver, key, inputs)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val onDismiss = receiver as Function0<Any?>
                val visible = primary as MutableState
                val scope = payload as WorkScope
                val firstState = secondary as MutableState
                val secondState = tertiary as MutableState
                val onResult = trailing as Function1<Any?, Any?>
                if (visible.value as Boolean) {
                    ProfileComponents.dismissForm(scope, firstState, secondState, visible, onResult, false)
                }
                onDismiss.invoke()
                return Unit
            }
            else -> {
                val holder = receiver as SaveableHolder
                val registry = primary as SaveableRegistry
                val saver = secondary as Saver
                val key = tertiary as String
                val inputs = trailing as Array<Any?>
                val currentSaver = holder.saver
                // Registration is redone if the key, the saver or the registry changed.
                // Example: same key and a new saver gives 1; same key, same saver and same
                // registry gives 0.
                var needsRegister = 1
                val saverChanged: Int
                if (currentSaver !== saver) {
                    holder.saver = saver
                    saverChanged = 1
                } else {
                    saverChanged = 0
                }
                // With a new key and the same saver, needsRegister keeps its initial 1, because
                // only the equal-key branch lowers it to saverChanged.
                if (holder.key != key) {
                    holder.key = key
                } else {
                    needsRegister = saverChanged
                }
                if (holder.registry !== registry) {
                    needsRegister = 1
                }
                // The registry, value and inputs are stored before any re-registration, so
                // register sees the updated holder.
                holder.registry = registry
                holder.value = payload
                holder.inputs = inputs
                // When the holder has no entry, nothing is unregistered or registered here, even
                // when needsRegister is 1.
                val entry = holder.entry
                // Re-register under the new saver or key
                if (entry != null && needsRegister != 0) {
                    (entry as RegistryEntryImpl).unregister()
                    holder.entry = null
                    holder.register()
                }
                return Unit
            }
        }
    }
}

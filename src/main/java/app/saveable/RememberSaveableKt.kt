package app.saveable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

/**
 * The default [Saver] implementation which just saves the passed value as is. It can only be used
 * for types which can be stored inside the Bundle.
 */
val defaultSaver: Saver<Any?, Any> = Saver(save = { it }, restore = { it })

fun unsupportedSaverMessage(obj: Any?): String =
    "$obj cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."

/**
 * Wraps a scope-taking save lambda so it can be passed where a Saver is expected; restore
 * returning null makes the caller fall back to init.
 */
fun <T : Any> saverOf(save: SaverScope.(T) -> Any?, restore: (Any) -> T?): Saver<T, Any> {
    return Saver(save = { save(it) }, restore = restore)
}

@Composable
fun rememberSaveableImpl(
    vararg inputs: Any?,
    saver: Saver<Any?, Any> = defaultSaver,
    init: () -> Any?
): Any? {
    // The composite key hash in base 36 identifies this call site in the registry
    val compositeKey = currentCompositeKeyHashCode.toString(36)
    val registry = LocalSaveableStateRegistry.current
    val holder = remember {
        // Restoring happens once, inside remember, so a restored value is consumed only when the
        // holder is first created; with no registry nothing is restored.
        val restored = registry?.consumeRestored(compositeKey)?.let { saver.restore(it) }
        // A null restored value also falls back to init, so init must be able to rebuild the
        // state.
        val finalValue = restored ?: init()
        SaveableHolder(saver, registry, compositeKey, finalValue, inputs)
    }
    // A stored value is only reused while the inputs stay the same
    val value = (if (inputs.contentEquals(holder.inputs)) holder.value else null) ?: init()
    // The holder is updated only after a successful composition, so an abandoned composition never
    // registers its value.
    SideEffect {
        holder.update(saver, registry, compositeKey, value, inputs)
    }
    return value
}

@Composable
fun rememberSaveableDefault(vararg inputs: Any?, init: () -> Any?) =
    rememberSaveableImpl(inputs = *inputs, saver = defaultSaver, init = init)

@Composable
fun rememberSaveableWithSaver(vararg inputs: Any?, saver: Saver<Any?, Any>, init: () -> Any?) =
    rememberSaveableImpl(inputs = *inputs, saver = saver, init = init)

/*
 * Keeps one saveable value tied to a state registry. Being remembered registers valueProvider
 * under key. update takes new inputs and registers again only when the registry instance or the
 * key changed. Forgetting or abandoning the holder unregisters it. valueProvider reads the saver
 * and value fields each time it runs, so values passed to update later are what gets saved,
 * without registering again.
 */
package app.saveable

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

/**
 * The remembered holder behind [rememberSaveableImpl]: keeps the saver, registry, key, value and
 * inputs of one call site, and registers a provider for the value with the registry while it is
 * remembered.
 */
class SaveableHolder(
    private var saver: Saver<Any?, Any>,
    private var registry: SaveableStateRegistry?,
    private var key: String,
    var value: Any?,
    var inputs: Array<out Any?>,
) : SaverScope, RememberObserver {
    /**
     * Null until register runs with a non-null registry; update registers again only when this is
     * set.
     */
    private var entry: SaveableStateRegistry.Entry? = null

    /**
     * Throws when value is null, so registering or saving a holder with no value fails loudly.
     */
    private val valueProvider: () -> Any? = {
        with(saver) { save(requireNotNull(value) { "Value should be initialized" }) }
    }

    fun update(
        saver: Saver<Any?, Any>,
        registry: SaveableStateRegistry?,
        key: String,
        value: Any?,
        inputs: Array<out Any?>,
    ) {
        // A new registry or key needs a new entry; the saver, value and inputs are just replaced.
        var entryIsOutdated = false
        // Registries are compared by identity, so an equal but different registry still counts as
        // new.
        if (this.registry !== registry) {
            this.registry = registry
            entryIsOutdated = true
        }
        if (this.key != key) {
            this.key = key
            entryIsOutdated = true
        }
        this.saver = saver
        this.value = value
        this.inputs = inputs
        // A holder that never registered (entry null) only records the new registry and key;
        // onRemembered registers with them later.
        if (entry != null && entryIsOutdated) {
            entry?.unregister()
            entry = null
            register()
        }
    }

    private fun register() {
        val registry = registry
        require(entry == null) { "entry($entry) is not null" }
        if (registry != null) {
            val saved = valueProvider.invoke()
            // The value is saved once up front, so a saver whose result the registry cannot store
            // fails here, at registration, rather than later when state is saved. A null save
            // result passes.
            require(saved == null || registry.canBeSaved(saved)) { unsupportedSaverMessage(saved) }
            entry = registry.registerProvider(key, valueProvider)
        }
    }

    override fun canBeSaved(value: Any): Boolean {
        val registry = registry
        // Without a registry nothing is ever saved, so every value counts as saveable.
        return registry == null || registry.canBeSaved(value)
    }

    override fun onRemembered() {
        register()
    }

    override fun onForgotten() {
        entry?.unregister()
    }

    override fun onAbandoned() {
        entry?.unregister()
    }
}

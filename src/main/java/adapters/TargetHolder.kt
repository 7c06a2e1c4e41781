package adapters

/**
 * One-field holder left where the shrinker merged several small library wrappers into one class
 * (the keyboard controller wrapper around a View, the kotlinx-serialization format behind a
 * Retrofit converter). [target] is the wrapped object.
 */
class TargetHolder(@JvmField val target: Any?)

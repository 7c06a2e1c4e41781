package actions

/** The kind-numbered state change (callbacks.StateTransform) under the name the developer settings import. */
typealias StateTransform = callbacks.StateTransform

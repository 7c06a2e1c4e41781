package app.common

/**
 * One of the shared, stateless callback objects of the gesture code; [kind] tells which one.
 * Callers keep a single instance per kind.
 */
class CallbackSet(val kind: Int)

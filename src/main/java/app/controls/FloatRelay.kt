package app.controls

import java.util.concurrent.atomic.AtomicReference

/** Hands each float it is given on to [state]; the last one given wins. */
class FloatRelay(val state: AtomicReference<Float>)

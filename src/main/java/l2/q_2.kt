package l2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Compose runtime helpers that R8 merged into one class; only the members the sources call. */
object q_2 {
    /** SnapshotStateKt.mutableStateOf(value) with the structural equality policy. */
    @JvmStatic
    fun u(value: Any?): MutableState<Any?> = mutableStateOf(value)

    /** RecomposeScopeImplKt.updateChangedFlags(flags), under R8's name. */
    @JvmStatic
    fun D(flags: Int): Int = app.state2.ComposeHelpers.updateChangedFlags(flags)

    /** Updater.set(value, setter) of an inlined Layout: writes [value] into the node being emitted when it changed. */
    @JvmStatic
    fun <N, V> B(value: V, composer: androidx.compose.runtime.Composer, setter: Function2<N, V, Unit>) =
        app.state2.ComposeHelpers.set(value, composer, setter)

    /** Updater.reconcile(block) of an inlined Layout: runs [block] on the node being emitted. */
    @JvmStatic
    fun <N> x(composer: androidx.compose.runtime.Composer, block: Function1<N, Unit>) =
        app.state2.ComposeHelpers.reconcile(composer, block)
}

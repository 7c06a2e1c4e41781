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
}

/*
 * Gives Compose's Composer short extension names that each forward to one runtime call, so callers
 * written against those names drive composition directly. A restart group opened with Y is closed
 * with s, and the caller then assigns the returned scope's d; when s returns null there is no
 * scope and no block is kept. Replace groups opened with X are closed with p(false). The file-wide
 * opt-in lets these calls reach runtime members marked InternalComposeApi.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package l2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.ScopeUpdateScope

/**
 * androidx.compose.runtime.Composer under its R8 name (R8 merged the interface into ComposerImpl),
 * with the obfuscated members the compiled sources call on it, each delegating to the real one.
 */
typealias f0_2 = Composer

/** startRestartGroup(key). */
fun Composer.Y(key: Int): Composer = startRestartGroup(key)

/** endRestartGroup(): the scope to hand the restart block to, or null when none was recorded. */
fun Composer.s(): RestartScope? = endRestartGroup()?.let(::RestartScope)

/** shouldExecute(parametersChanged, flags), the arguments in the order the compiled sources pass them. */
fun Composer.P(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

/** skipToGroupEnd(). */
fun Composer.S() = skipToGroupEnd()

/** startReplaceGroup(key). */
fun Composer.X(key: Int) = startReplaceGroup(key)

/** end(isNode): p(false) closes a replace group, p(true) a node. */
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** rememberedValue(). */
fun Composer.M(): Any? = rememberedValue()

/** updateRememberedValue(value). */
fun Composer.h0(value: Any?) = updateRememberedValue(value)

/** changed(value). */
fun Composer.f(value: Any?): Boolean = changed(value)

/** changedInstance(value). */
fun Composer.h(value: Any?): Boolean = changedInstance(value)

/** changed(value) for a Boolean. */
fun Composer.g(value: Boolean): Boolean = changed(value)

/** consume(local). */
fun <T> Composer.j(local: CompositionLocal<T>): T = consume(local)

/**
 * The recompose scope endRestartGroup returns (RecomposeScopeImpl): setting its block [d] is
 * ScopeUpdateScope.updateScope(d), which reruns the function when the scope is invalidated.
 */
class RestartScope(private val scope: ScopeUpdateScope) {
    // Starts null. Only a non-null assignment is handed to the scope, so assigning null afterwards
    // clears this field but leaves the earlier block registered.
    var d: ((Composer, Int) -> Unit)? = null
        set(value) {
            field = value
            // Registering at assignment means the scope can rerun the function only once d has
            // been set after s returned.
            if (value != null) scope.updateScope(value)
        }
}

@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal

/*
 * androidx.compose.runtime.Composer's members under the obfuscated names the list-item lambdas of
 * this package call them by, each delegating to the real one.
 */

/** shouldExecute(parametersChanged, flags), the arguments in the order the compiled sources pass them. */
internal fun Composer.P(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

/** skipToGroupEnd(). */
internal fun Composer.S() = skipToGroupEnd()

/** startReplaceGroup(key). */
internal fun Composer.X(key: Int) = startReplaceGroup(key)

/** end(isNode): p(false) closes a replace group, p(true) a node. */
internal fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** rememberedValue(). */
internal fun Composer.M(): Any? = rememberedValue()

/** updateRememberedValue(value). */
internal fun Composer.h0(value: Any?) = updateRememberedValue(value)

/** changed(value). */
internal fun Composer.f(value: Any?): Boolean = changed(value)

/** changedInstance(value). */
internal fun Composer.h(value: Any?): Boolean = changedInstance(value)

/** changed(value) for a Boolean. */
internal fun Composer.g(value: Boolean): Boolean = changed(value)

/** consume(local). */
internal fun <T> Composer.j(local: CompositionLocal<T>): T = consume(local)

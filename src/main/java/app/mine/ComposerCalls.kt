@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.mine

import androidx.compose.runtime.Composer

// The composer calls the Mine tab's compiled lambdas make under their obfuscated and reordered
// names, each delegating to the real Composer member (see l2/f0_2.kt).

/** shouldExecute(parametersChanged, flags), the arguments in the order the compiled sources pass them. */
internal fun Composer.shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

/** shouldExecute, under its R8 name. */
internal fun Composer.P(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

/** skipToGroupEnd(). */
internal fun Composer.S() = skipToGroupEnd()

/** startRestartGroup(key). */
internal fun Composer.Y(key: Int): Composer = startRestartGroup(key)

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

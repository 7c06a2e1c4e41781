@file:OptIn(InternalComposeApi::class)

package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.CompositionLocalMap

/** The Compose runtime's Composer under the name the written-out lambda bodies give it. */
typealias ComposeContext = Composer

/** Composer.shouldExecute, with the changed bit first. */
fun Composer.shouldRun(changedBit: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, changedBit)

/** Composer.rememberedValue. */
fun Composer.readRemembered(): Any? = rememberedValue()

/** Composer.updateRememberedValue. */
fun Composer.storeRemembered(value: Any?) = updateRememberedValue(value)

/** Composer.startReplaceGroup. */
fun Composer.startGroup(key: Int) = startReplaceGroup(key)

/** Ends a layout node (endNode) when [node] is true, else a replace group (endReplaceGroup). */
fun Composer.endGroup(node: Boolean) = if (node) endNode() else endReplaceGroup()

/** Composer.skipToGroupEnd. */
fun Composer.skipGroup() = skipToGroupEnd()

/** Composer.useNode: reuses the layout node at this slot. */
fun Composer.reuseNode() = useNode()

/** Composer.changed for an Int key. */
fun Composer.changedInt(value: Int): Boolean = changed(value)

/** Composer.currentCompositionLocalMap. */
fun Composer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap

/** Composer.compositeKeyHashCode. */
val Composer.keyHash: Long get() = compositeKeyHashCode

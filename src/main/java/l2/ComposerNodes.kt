@file:OptIn(InternalComposeApi::class)

package l2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi

/*
 * The Composer members the compiled sources call where they emit a layout node themselves (an
 * inlined Layout or Box), under R8's names; each delegates to the real one.
 */

/** compositeKeyHashCode: the key hash of the current position, written into the node. */
val Composer.T: Long
    get() = compositeKeyHashCode

/** currentCompositionLocalMap: the locals the node resolves. */
fun Composer.l(): CompositionLocalMap = currentCompositionLocalMap

/** startReusableNode(), opening the node group that p(true) closes. */
fun Composer.a0() = startReusableNode()

/** inserting: true while the node is being created for the first time. */
val Composer.S: Boolean
    get() = inserting

/** createNode(factory). */
fun <N> Composer.k(factory: () -> N) = createNode(factory)

/** useNode(): reuses the node that already stands at this slot. */
fun Composer.k0() = useNode()

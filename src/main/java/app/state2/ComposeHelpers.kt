/*
 * Lets Java code drive the Compose runtime directly. Value writes and node blocks go to Updater
 * over a given composer, and restart flags pass through the runtime's internal updateChangedFlags.
 * A composable lambda is called in the (Composer, Int) function form it has at run time, and
 * composable lambdas can be retyped with an unchecked cast. The many extra names all forward to
 * set, reconcile or updateChangedFlags, so callers can use whichever name they were written
 * against. The file-wide suppression is what lets these calls reach members the runtime keeps
 * internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.state2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/**
 * Thin stand-ins for the Compose runtime helpers that R8 merged into one class: Updater.set
 * (its -impl name can't be called from Java) and RecomposeScopeImplKt.updateChangedFlags (internal
 * to the runtime), plus a way for code that holds a Composer to run composable content with it.
 */
object ComposeHelpers {
    /** RecomposeScopeImplKt.updateChangedFlags: the changed flags a restarted call passes on. */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    /** Updater.set: applies [value] to the node with [setter] when inserting or when it changed. */
    @JvmStatic
    fun <T, V> set(value: V, composer: Composer, setter: Function2<T, V, Unit>) {
        // Updater is a value class over the composer. set compares value with what the composer
        // remembered at this slot and calls setter on the current node only while inserting or
        // when the value differs by equals. For example, passing an equal value on two
        // recompositions runs setter once. applyValue and B land here too.
        Updater<T>(composer).set(value, setter)
    }

    /** Runs [content] in [composer] with the [changed] flags, as a composable caller would. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun compose(composer: Composer, changed: Int, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    /** Updater.reconcile: runs [block] on the node being composed, inserting or not. */
    @JvmStatic
    fun <T> reconcile(composer: Composer, block: Function1<T, Unit>) {
        // Unlike set, there is no remembered value to compare against, so the block is queued each
        // time composition passes this point. init, update, applyHash, initNode and x all forward
        // here, so a change to this method changes every one of them.
        Updater<T>(composer).reconcile(block)
    }

    /** SnapshotStateKt.mutableStateOf with the structural equality policy. */
    @JvmStatic
    fun <T> mutableStateOf(value: T): androidx.compose.runtime.MutableState<T> = androidx.compose.runtime.mutableStateOf(value)

    /**
     * A composable lambda made with composableLambdaInstance, as the content of a lazy list item:
     * the same object (a Function3 of scope, composer and changed flags) under the item type.
     */
    @JvmStatic
    fun itemContent(lambda: androidx.compose.runtime.internal.ComposableLambda): @Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit =
        unchecked(lambda)

    /**
     * [value] under a function type without Kotlin's arity check: a composable lambda is a
     * Function2 to Function21 at once, and that check reads it as a Function2 only.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> unchecked(value: Any): T = value as T

    /**
     * Stands in for ComposeUiNode.ApplyOnDeactivatedNodeAssertion, the node check newer Compose UI
     * runs through Updater.reconcile after setting a layout node's key hash. Compose UI 1.9.4,
     * which this build uses, has no such check (its Layout skips the step), so the block does
     * nothing.
     */
    @JvmField
    val applyOnDeactivatedNodeAssertion: Function1<Any?, Unit> = {}

    /** Updater.reconcile(block): runs the node check after a layout node's setters. */
    @JvmStatic
    fun <T> init(composer: Composer, block: Function1<T, Unit>) = reconcile(composer, block)

    /** Updater.reconcile(block), under the name other Java callers use. */
    @JvmStatic
    fun <T> update(composer: Composer, block: Function1<T, Unit>) = reconcile(composer, block)

    /** updateChangedFlags, under the name the written-out lambda bodies use. */
    @JvmStatic
    fun updateFlags(flags: Int): Int = updateChangedFlags(flags)

    /** [set] (Updater.set), under the name the written-out layout calls use. */
    @JvmStatic
    fun <T, V> applyValue(value: V, composer: Composer, setter: Function2<T, V, Unit>) = set(value, composer, setter)

    /** [reconcile] (the node check after the key hash), under the name the written-out layout calls use. */
    @JvmStatic
    fun <T> applyHash(composer: Composer, block: Function1<T, Unit>) = reconcile(composer, block)

    /** [reconcile] (the node check after the key hash), under the name other written-out layout calls use. */
    @JvmStatic
    fun <T> initNode(composer: Composer, block: Function1<T, Unit>) = reconcile(composer, block)

    /** [updateChangedFlags], under R8's name. */
    @JvmStatic
    fun D(flags: Int): Int = updateChangedFlags(flags)

    /** [set] (Updater.set of an inlined Layout), under R8's name. */
    @JvmStatic
    fun <T, V> B(value: V, composer: Composer, setter: Function2<T, V, Unit>) = set(value, composer, setter)

    /** [reconcile] (the node check after the key hash), under R8's name. */
    @JvmStatic
    fun <T> x(composer: Composer, block: Function1<T, Unit>) = reconcile(composer, block)
}

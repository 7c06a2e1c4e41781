/*
 * Routes thirty small two-argument callbacks through one Function2. The body is chosen by the
 * index given at construction, and each branch casts the single captured object to the type it
 * expects. Callers build an instance with an index and a captured value, then call invoke. p1 and
 * p2 mean different things per branch: composers and changed-flag ints for UI content, snapshot
 * change sets for observers, sizes and constraints for layout, and a saver scope for state saving.
 * Apart from the two constructor values no state is kept between calls, and branches that mutate
 * do so on the captured object or its fields.
 */
package app.dispatch2

import android.app.RemoteAction
import android.graphics.RectF
import android.view.textclassifier.TextClassification
import app.channels.UnitChannel
import app.collection.MutableScatterSet
import app.collections.CollectionOps
import app.collections.ListBuilders
import app.collections.SingletonLists
import app.compose.RadarItem
import app.compose.RadarScreensKt
import app.content.ContentScreens
import app.content.TitleState
import app.context.ContextElement
import app.detail.DetailScreens
import app.detail.DetailState
import app.fields.FieldState
import app.flow.SafeCollector
import app.fonts.FontWeights
import app.forms.FormState
import app.foundation.ChangeLambda
import app.foundation.DraggableAnchors
import app.geometry.Offset
import app.graphics.ColorPresets
import app.graphics.RectConversions
import app.header.HeaderItem
import app.input.DragHandler
import app.input.InputComposables
import app.items.ItemLabel
import app.jobs.ChildHandle
import app.jobs.Job
import app.jobs.JobBuilders
import app.jobs.JobKey
import app.jobs.JobSupport
import app.jobs.NoWhenBranchException
import app.labels.LabelState
import app.layout.Arrangements
import app.layout.ColumnPolicies
import app.layout.Padding
import app.layout.Spacers
import app.modifier.Alignment2D
import app.modifier.Alignments
import app.modifier.ComposedModifiers
import app.modifier.Modifier
import app.modifier.ModifierCompanion
import app.modifier.VerticalAlignment
import app.node.NodeOps
import app.pages.PageConfig
import app.pages.PageSection
import app.platform.RectCheck
import app.pointer.PointerChange
import app.runtime.ComposeErrors
import app.runtime.ComposeSupport
import app.runtime.ComposerImpl
import app.runtime.NodeCallback
import app.runtime.ObserverRegistry
import app.runtime.Recomposer
import app.runtime.RecomposerState
import app.runtime.RememberHolder
import app.runtime.ScopeHandle
import app.runtime.SnapshotFlowObserver
import app.saveable.SaverScope
import app.scopes.ScopeCoroutine
import app.scroll.ScrollLambda
import app.scroll.ScrollNode
import app.selection.SelectionBlock
import app.strings.StringChecks
import app.support.ForgetDispatcher
import app.support.TextUnits
import app.range.TextStyle
import app.tracking.CallbackList
import app.tracking.SetWrapper
import app.ui2.ColorScheme
import app.ui2.ColorSchemeLocals
import app.ui2.SheetState
import app.ui2.SheetValue
import app.ui2.SurfaceBlock
import app.ui2.TextComposables
import app.ui2.Typography
import app.ui2.TypographyLocals
import app.unit.Constraints
import app.unit.IntOffset
import app.unit.IntSize
import app.unit.LayoutDirection
import java.util.ArrayList
import java.util.LinkedHashMap

// LambdaSwitch — holds the bodies of 30 small lambdas in one class
// Switch-dispatch pattern: each branch handles one original lambda's body
class LambdaSwitch(@JvmField val index: Int, @JvmField val captured: Any?) : Function2<Any?, Any?, Any?> {

    /**
     * The variant argument is accepted and dropped; only index and captured reach the primary
     * constructor.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(variant: Int, index: Int, captured: Any?) : this(index, captured)

    /**
     * Each branch returns its own value: Unit for most, and a Boolean, Int, Pair, IntOffset,
     * String or list for others. A captured object or argument of the wrong type fails at its cast
     * with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The branch depends on index alone, which is fixed at construction, so one instance
        // always runs the same body.
        return when (index) {
            // Merges a new set of changed objects into the observer's atomically held pending
            // changes. With nothing pending the set itself is stored, one pending set becomes a
            // two-item list, and a pending list gets the set appended.
            0 -> {
                val observer = captured as SnapshotObserver
                val objs = p1 as Set<Any?>
                // The outer loop rereads the pending value and rebuilds the update whenever
                // another thread changed it between the read and the swap, so a notification is
                // not dropped.
                while (true) {
                    val data = observer.pendingChanges.get()
                    val update: Any? = when (data) {
                        null -> objs
                        is Set<*> -> ListBuilders.listOfItems(data, objs)
                        is List<*> -> CollectionOps.plus(data as Collection<Any?>, SingletonLists.listOfOne(objs))
                        else -> { ComposeErrors.runtimeError("Unexpected notification"); throw NoWhenBranchException() }
                    }
                    // Retry the swap while no other thread has replaced the pending changes
                    do {
                        if (observer.pendingChanges.compareAndSet(data, update)) {
                            // The executor gets a drain task only when drainChanges reports true;
                            // either way the method returns right after the first successful swap.
                            if (observer.drainChanges()) { observer.onChangedExecutor.invoke(ObserverLambda(0, observer)) }
                            return Unit
                        }
                    } while (observer.pendingChanges.get() === data)
                }
            }
            // Branches 1, 2, 3, 6, 9, 14 and 23 share one shape: the captured value, the composer
            // from p1 and updateChangedFlags(1) go to a single content function, and p2 is
            // ignored.
            1 -> {
                val captured = captured as PageConfig
                RadarScreensKt.pageContent(captured, p1 as ComposerImpl, ComposeSupport.updateChangedFlags(1))
                Unit
            }
            2 -> {
                val captured = captured as PageSection
                RadarScreensKt.sectionContent(captured, p1 as ComposerImpl, ComposeSupport.updateChangedFlags(1))
                Unit
            }
            3 -> {
                val captured = captured as RadarItem
                RadarScreensKt.radarItemContent(captured, p1 as ComposerImpl, ComposeSupport.updateChangedFlags(1))
                Unit
            }
            // Here the flags come first and the composer second, the reverse of the neighbouring
            // delegating branches.
            4 -> {
                val captured = captured as SelectionBlock
                captured.render(ComposeSupport.updateChangedFlags(1), p1 as ComposerImpl)
                Unit
            }
            // The pointer change is consumed before the drag offset's packed value is stored on
            // the captured object; p2 must be an Offset.
            5 -> {
                val captured = captured as kotlin.jvm.internal.c0_2
                val u = p1 as PointerChange
                val b = p2 as Offset
                u.consume()
                captured.R = b.packedValue
                Unit
            }
            6 -> {
                val captured = captured as DetailState
                DetailScreens.detailContent(captured, p1 as ComposerImpl, ComposeSupport.updateChangedFlags(1))
                Unit
            }
            // Starts a coroutine in the node's scope carrying both floats and returns true at
            // once, without waiting for it to run.
            7 -> {
                val captured = captured as ScrollNode
                val f1 = p1 as Float; val f2 = p2 as Float
                JobBuilders.launch(captured.nodeScope(), null, ScrollLambda(captured, f1, f2, null), 3)
                true
            }
            8 -> {
                val captured = captured as TitleState
                val i = p1 as ComposerImpl
                val changed = p2 as Int
                // Bit 0 of changed is the first argument. The second is false only when the low
                // two bits equal 2: changed = 2 gives false, changed = 3 gives true. If
                // shouldExecute declines, the group is skipped rather than emitted again.
                if (i.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextComposables.text(captured.title, Padding.padding(ModifierCompanion.EMPTY, 6, 2), ColorPresets.PRIMARY, 0L, FontWeights.BOLD, 0L, null, 0L, 0, false, 1, 0, (i.consume(TypographyLocals.TYPOGRAPHY) as Typography).bodyStyle, i, 1573296, 24576, 114616)
                } else i.skipToGroupEnd()
                Unit
            }
            9 -> {
                val captured = captured as FormState
                ContentScreens.formContent(captured, p1 as ComposerImpl, ComposeSupport.updateChangedFlags(1))
                Unit
            }
            // Folds over the emitting context's elements, where p1 is the running count and the
            // result is the next count. Elements matching the collector's own context add one, and
            // a differing non-job element sets Int.MIN_VALUE.
            10 -> {
                val captured = captured as SafeCollector
                var objs = p1 as Int
                val i = p2 as ContextElement
                val key = i.key
                val collectElement = captured.collectContext.get(key)
                if (key === JobKey.INSTANCE) {
                    val collectJob = collectElement as Job?
                    var parent = i as Job?
                    var actualParent: Job? = null
                    // Walks up from the emitting job through parent handles, passing over
                    // ScopeCoroutine layers, until it reaches the collector's job or a job of
                    // another kind. A null handle ends the walk with actualParent still null.
                    while (parent != null) {
                        if (parent === collectJob || parent !is ScopeCoroutine) { actualParent = parent; break }
                        val handle = JobSupport.PARENT_HANDLE.get(parent) as ChildHandle?
                        parent = handle?.parent
                    }
                    // Any other resolved parent raises IllegalStateException through error,
                    // including null when the collector does have a job.
                    if (actualParent !== collectJob) error("Flow invariant is violated:\n" + "\t\tEmission from another coroutine is detected.\n" + "\t\tChild of $actualParent, expected child of $collectJob.\n" + "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" + "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                    // A job element is counted only when the collector has one; with no job on
                    // either side the count stays the same.
                    if (collectJob != null) objs++
                } else if (i !== collectElement) {
                    // Later matching elements still increment from Int.MIN_VALUE, so the final
                    // result stays far below zero rather than equal to it.
                    objs = Int.MIN_VALUE
                } else {
                    objs++
                }
                objs
            }
            11 -> {
                val captured = captured as SurfaceBlock
                captured.render(ComposeSupport.updateChangedFlags(1), p1 as ComposerImpl)
                Unit
            }
            12 -> {
                val captured = captured as SheetState
                val maybeInvokeConfirm = p1 as IntSize
                val floatValue = (p2 as Constraints).value
                val fullHeight = Constraints.maxHeight(floatValue).toFloat()
                val map = LinkedHashMap<SheetValue, Float>()
                map[SheetValue.Hidden] = fullHeight
                // Content height is the low 32 bits of the packed size. With maxHeight 1000 and
                // content 600, Hidden sits at 1000. Since 600 > 500, PartiallyExpanded is added at
                // 500 unless skipPartiallyExpanded is set, and Expanded sits at max(0, 1000 - 600)
                // = 400.
                if ((maybeInvokeConfirm.packedValue and 0xffffffffL).toInt() > fullHeight / 2 && !captured.skipPartiallyExpanded) {
                    map[SheetValue.PartiallyExpanded] = fullHeight / 2.0f
                }
                val c = (maybeInvokeConfirm.packedValue and 0xffffffffL).toInt()
                // A zero content height also fails the half-height test, so the map then holds
                // Hidden alone.
                if (c != 0) map[SheetValue.Expanded] = Math.max(0.0f, fullHeight - c)
                val anchors = DraggableAnchors(map)
                // The current target is moved to the nearest value that still has an anchor.
                // Ordinal 1 falls back to Hidden when Expanded is missing; ordinal 2 tries
                // PartiallyExpanded, then Expanded, then Hidden.
                val targetValue = when ((captured.draggableState.targetState.value as SheetValue).ordinal) {
                    0 -> SheetValue.Hidden
                    1 -> if (map.containsKey(SheetValue.Expanded)) SheetValue.Expanded else SheetValue.Hidden
                    2 -> if (map.containsKey(SheetValue.PartiallyExpanded)) SheetValue.PartiallyExpanded
                        else if (map.containsKey(SheetValue.Expanded)) SheetValue.Expanded
                        else SheetValue.Hidden
                    else -> throw NoWhenBranchException()
                }
                // Returns the new anchors paired with the adjusted target; the sheet state itself
                // is only read here.
                Pair(anchors, targetValue)
            }
            13 -> {
                val captured = captured as HeaderItem
                val route = captured.route; val groupId = captured.groupId
                val objs = p1 as ComposerImpl
                val objPicker = p2 as Int
                if (objs.shouldExecute(objPicker and 1, (objPicker and 3) != 2)) {
                    val modifier1 = Padding.padding(ModifierCompanion.EMPTY, 12, 11)
                    val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.TOP, Alignments.START, objs, 0)
                    // The compound key hash is folded from Long to Int before being set on the
                    // node.
                    val keyHash = java.lang.Long.hashCode(objs.compoundKeyHash)
                    val localMap = objs.currentLocalMap()
                    val availability3 = ComposedModifiers.materialize(modifier1, objs)
                    val dynamicType = NodeOps.CONSTRUCTOR
                    // Node emission keeps a fixed order. It starts the reusable node, then creates
                    // it when inserting and reuses it otherwise. Next it applies measure policy,
                    // locals and key hash, initialises the node and sets the modifier. Only then
                    // come the children, and end(true) closes the node.
                    objs.startReusableNode()
                    if (objs.inserting) objs.createNode(dynamicType) else objs.useNode()
                    ComposeSupport.set(columnPolicy, objs, NodeOps.SET_MEASURE_POLICY)
                    ComposeSupport.set(localMap, objs, NodeOps.SET_LOCALS)
                    ComposeSupport.set(keyHash, objs, NodeOps.SET_KEY_HASH)
                    ComposeSupport.initNode(objs, NodeOps.INIT_NODE)
                    ComposeSupport.set(availability3, objs, NodeOps.SET_MODIFIER)
                    val titleStyle = (objs.consume(TypographyLocals.TYPOGRAPHY) as Typography).titleStyle
                    TextComposables.text(route, null, (objs.consume(ColorSchemeLocals.COLOR_SCHEME) as ColorScheme).primaryText, 0L, FontWeights.SEMI_BOLD, 0L, null, 0L, 0, false, 0, 0, titleStyle, objs, 1572864, 0, 131002)
                    // Each branch opens a replace group with its own key and closes it, so
                    // switching groupId between blank and non-blank gives the composer distinct
                    // groups.
                    if (!StringChecks.isBlank(groupId)) {
                        objs.startReplaceGroup(-1587701847)
                        val bodyStyle = (objs.consume(TypographyLocals.TYPOGRAPHY) as Typography).bodyStyle
                        TextComposables.text(groupId, null, (objs.consume(ColorSchemeLocals.COLOR_SCHEME) as ColorScheme).secondaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, objs, 0, 0, 131066)
                        objs.end(false)
                    }
                    else { objs.startReplaceGroup(-1587457071); objs.end(false) }
                    objs.end(true)
                } else objs.skipToGroupEnd()
                Unit
            }
            14 -> {
                val captured = captured as Modifier
                Spacers.spacer(captured, p1 as ComposerImpl, ComposeSupport.updateChangedFlags(1))
                Unit
            }
            // Builds an offset with x fixed at 0 and y taken from vertical alignment of the
            // content height against 0.
            15 -> {
                val captured = captured as VerticalAlignment
                val maybeInvokeConfirm = p1 as IntSize
                val high = 0L shl 32
                val y = captured.align(0, (maybeInvokeConfirm.packedValue and 0xffffffffL).toInt())
                // Masking y to 32 bits keeps a negative result out of the high half. For y = -5
                // the low word holds its 32-bit pattern and the high word stays 0.
                val low = y.toLong() and 0xffffffffL
                val useVendoredCurrency = high or low
                IntOffset(useVendoredCurrency)
            }
            16 -> {
                val captured = captured as Alignment2D
                val maybeInvokeConfirm = p1 as IntSize; val layoutDirection = p2 as LayoutDirection
                // Aligns the whole packed size inside a zero size, using the layout direction, and
                // wraps the packed result as an offset.
                IntOffset(captured.align(0L, maybeInvokeConfirm.packedValue, layoutDirection))
            }
            17 -> {
                val captured = captured as ForgetDispatcher
                // The three type checks are independent, so an object of several of these kinds
                // gets each treatment in turn. Anything else is ignored, and p1 is never read.
                if (p2 is NodeCallback) {
                    val effect = p2
                    // The pending set is created on first use and stored back, so later callbacks
                    // join the same set. Each callback is also appended to the callbacks list.
                    var nodes = captured.pendingNodes as MutableScatterSet?
                    if (nodes == null) {
                        nodes = MutableScatterSet()
                        captured.pendingNodes = nodes
                    }
                    nodes.insert(effect)
                    (captured.callbacks as CallbackList).append(effect)
                }
                if (p2 is RememberHolder) {
                    captured.forget(p2)
                }
                if (p2 is ScopeHandle) {
                    p2.release()
                }
                Unit
            }
            18 -> {
                val objs = p1 as ComposerImpl
                val objPicker = p2 as Int
                if (objs.shouldExecute(objPicker and 1, (objPicker and 3) != 2)) { throw java.lang.NullPointerException() } else objs.skipToGroupEnd()
                Unit
            }
            19 -> {
                val captured = captured as ObserverRegistry
                val objs = p1 as Set<Any?>
                // Under the registry lock, runs the change lambda for every key in the observers
                // map, then sends Unit to every channel and clears the channel set. Later calls
                // reach only channels added again afterwards.
                synchronized(captured.lock) {
                    val onChange = ChangeLambda(objs, 14, captured)
                    val keys = captured.observers.keys
                    val keyMetadata = captured.observers.metadata
                    val lastKeyGroup = keyMetadata.size - 2
                    // Scan each metadata group; a byte below 0x80 marks an occupied slot
                    if (lastKeyGroup >= 0) {
                        var group = 0
                        while (true) {
                            var slot = keyMetadata[group]
                            // Groups that fail this mask test are skipped without reading any of
                            // their slots.
                            if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                // count is 8 for every group before the last and 7 for the last.
                                // Before it, group - lastKeyGroup is negative, so its inverse has
                                // bit 31 clear; at it the difference is 0, whose inverse -1 shifts
                                // down to 1.
                                val count = 8 - ((group - lastKeyGroup).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        // Slot j of group g maps to element index g * 8 + j; for
                                        // example, group 2, slot 3 is index 19.
                                        onChange.invoke(keys[(group shl 3) + j])
                                    }
                                    // Shifting right by a byte brings the next slot's byte into
                                    // the low 8 bits for the check above.
                                    slot = slot shr 8
                                }
                                // A short count happens only on the last group, so this ends the
                                // scan there.
                                if (count != 8) break
                            }
                            if (group == lastKeyGroup) break
                            group++
                        }
                    }
                    val channels = captured.channels.elements
                    val channelMetadata = captured.channels.metadata
                    val lastChannelGroup = channelMetadata.size - 2
                    if (lastChannelGroup >= 0) {
                        var group = 0
                        while (true) {
                            var slot = channelMetadata[group]
                            if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                val count = 8 - ((group - lastChannelGroup).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        (channels[(group shl 3) + j] as UnitChannel).trySend(Unit)
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) break
                            }
                            if (group == lastChannelGroup) break
                            group++
                        }
                    }
                    // Clearing happens inside the lock, after every channel has been offered Unit.
                    captured.channels.clear()
                }
                Unit
            }
            20 -> {
                val opCapture = captured as Recomposer
                val objs = p1 as Set<Any?>
                synchronized(opCapture.stateLock) {
                    // Invalidations are recorded only when the state compares at or above Idle;
                    // otherwise the block yields null and nothing is resumed.
                    if ((opCapture.stateFlow.value as RecomposerState).compareTo(RecomposerState.Idle) >= 0) {
                        val set = opCapture.invalidations
                        // A SetWrapper is scanned through its backing table directly, and any
                        // other set through its iterator, with the same filter either way.
                        if (objs is SetWrapper) {
                            val elements = objs.backing.elements
                            val metadata = objs.backing.metadata
                            val lastGroup = metadata.size - 2
                            // Scan each metadata group; a byte below 0x80 marks an occupied slot
                            if (lastGroup >= 0) {
                                var group = 0
                                while (true) {
                                    var slot = metadata[group]
                                    if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                        val count = 8 - ((group - lastGroup).inv() ushr 31)
                                        for (j in 0 until count) {
                                            if ((slot and 0xffL) < 128L) {
                                                val item = elements[(group shl 3) + j]
                                                // Objects that are not StateObject are always added;
                                                // StateObject ones only when isReadIn(1) is true.
                                                if (item !is StateObject || item.isReadIn(1)) set.add(item)
                                            }
                                            slot = slot shr 8
                                        }
                                        if (count != 8) break
                                    }
                                    if (group == lastGroup) break
                                    group++
                                }
                            }
                        } else {
                            for (item in objs) {
                                if (item !is StateObject || item.isReadIn(1)) set.add(item)
                            }
                        }
                        // deriveStateLocked runs while the lock is held; its result is resumed
                        // with success only after the lock is released, at the ?.resumeWith below.
                        opCapture.deriveStateLocked()
                    } else null
                }?.resumeWith(Result.success(Unit))
                Unit
            }
            21 -> {
                val captured = captured as SnapshotFlowObserver
                val objs = p1 as Set<Any?>
                synchronized(captured.lock) {
                    // With no read set, the changes channel is chosen when the changed objects
                    // overlap the watched set. With a read set, the first read-set element found
                    // among the changed objects stops the scan through break@scan.
                    val set = captured.readSet
                    if (set == null) {
                        if (CollectionOps.overlaps(objs, captured.watched)) {
                            captured.changes
                        } else null
                    } else {
                        var matched = false
                        val elements = set.elements
                        val metadata = set.metadata
                        val lastGroup = metadata.size - 2
                        // Scan each metadata group; a byte below 0x80 marks an occupied slot
                        if (lastGroup >= 0) {
                            var group = 0
                            scan@ while (true) {
                                var slot = metadata[group]
                                if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                    val count = 8 - ((group - lastGroup).inv() ushr 31)
                                    for (j in 0 until count) {
                                        if ((slot and 0xffL) < 128L && objs.contains(elements[(group shl 3) + j])) {
                                            matched = true
                                            break@scan
                                        }
                                        slot = slot shr 8
                                    }
                                    if (count != 8) break
                                }
                                if (group == lastGroup) break
                                group++
                            }
                        }
                        // The chosen channel, or null, leaves the lock before trySend, so sending
                        // never happens while the lock is held.
                        if (matched) captured.changes else null
                    }
                }?.trySend(Unit)
                Unit
            }
            22 -> {
                val captured = captured as RectCheck
                val f1 = p1 as RectF; val f2 = p2 as RectF
                val compT1 = RectConversions.toRect(f1); val compT2 = RectConversions.toRect(f2)
                // captured.index 18 tests for overlap. Any other index tests whether the second
                // rect contains the first rect's center, so the order of p1 and p2 matters.
                when (captured.index) { 18 -> compT1.overlaps(compT2); else -> compT2.contains(compT1.center()) }
            }
            23 -> {
                val captured = captured as FieldState
                InputComposables.fieldContent(captured, p1 as ComposerImpl, ComposeSupport.updateChangedFlags(1))
                Unit
            }
            24 -> {
                val captured = captured as DragHandler
                // p1 is ignored; only the packed drag offset from p2 reaches onDrag.
                captured.onDrag((p2 as Offset).packedValue)
                Unit
            }
            25 -> {
                val captured = captured as LabelState
                val composer = p1 as ComposerImpl
                // The value is read inside a replace group opened and closed around it, so the
                // composer records a group here although nothing is emitted.
                composer.startReplaceGroup(666084174)
                val dynamicType = captured.label
                composer.end(false)
                dynamicType
            }
            26 -> {
                val captured = captured as TextClassification
                (p1 as ComposerImpl).startReplaceGroup(950061013)
                // A null label still yields a string, because toString on a null CharSequence?
                // gives "null".
                val dynamicType = (captured.label as CharSequence?).toString()
                (p1 as ComposerImpl).end(false)
                dynamicType
            }
            27 -> {
                val captured = captured as RemoteAction
                val ho = p1 as ComposerImpl
                ho.startReplaceGroup(-1376593684)
                val dynamicType = captured.title.toString()
                ho.end(false)
                dynamicType
            }
            28 -> {
                val captured = captured as Function2<Any?, Any?, Any?>
                val saverScope = p1 as SaverScope
                // The wrapped saver runs first. Its list is then checked item by item against the
                // scope's registry; nulls are skipped, and a missing registry skips every check.
                val save = captured.invoke(saverScope, p2) as List<Any?>
                val len = save.size
                for (index in 0 until len) {
                    val it = save[index]
                    if (it != null) {
                        val registry = saverScope.registry
                        // For [a, null, b] where the registry rejects b, this throws naming index
                        // 2, before any copy is made.
                        if (registry != null && !registry.canBeSaved(it)) throw IllegalArgumentException("item at index $index can't be saved: $it")
                    }
                }
                // An empty save result comes back as null; otherwise a new ArrayList holding the
                // same items is returned.
                if (save.isNotEmpty()) ArrayList(save) else null
            }
            else -> {
                // Every index not matched above, including any outside 0 to 28, lands here and
                // casts captured to ItemLabel.
                val captured = captured as ItemLabel
                val i = p1 as ComposerImpl
                val rowPicker = p2 as Int
                if (i.shouldExecute(rowPicker and 1, (rowPicker and 3) != 2)) {
                    val onClick2 = captured.text
                    val modifier2 = Padding.padding(ModifierCompanion.EMPTY, 5, 1)
                    val icon7 = (i.consume(TypographyLocals.TYPOGRAPHY) as Typography).bodyStyle
                    val button3 = TextUnits.sp(7)
                    val button4 = TextUnits.sp(8)
                    // The body text style is copied with the sp(7) and sp(8) values and semi-bold
                    // weight in the positions shown; the remaining arguments are passed as 0L or
                    // null.
                    val textStyle2 = TextStyle.copyWith(icon7, 0L, button3, FontWeights.SEMI_BOLD, null, 0L, button4, null, 16646137)
                    TextComposables.text(onClick2, modifier2, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, textStyle2, i, 48, 24576, 114684)
                } else i.skipToGroupEnd()
                Unit
            }
        }
    }
}

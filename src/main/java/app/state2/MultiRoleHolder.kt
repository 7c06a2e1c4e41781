/*
 * Bundles many unrelated roles into one class. The constructor picks a numeric kind and fills the
 * two untyped slots, primary and secondary, and each method casts those slots to the types its
 * role expects, so calling a method on an instance built for another role fails with a
 * ClassCastException. The roles include loading stored events with their metadata from SQLite,
 * mapping camera2 capture-result fields to internal enums, and finding word boundaries that skip
 * whitespace. Others publish camera state, save and restore state bundles through a registry,
 * apply edit-command batches, and issue capture requests. Among the methods, only cancel,
 * releaseSurfaces, onSurfaceFailure and toString branch on kind; cancel and applyCommands also
 * rewrite primary, so later calls see the new value.
 */
package app.state2

import android.database.sqlite.SQLiteDatabase
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.os.Bundle
import android.view.Surface
import android.view.WindowInsetsAnimation
import androidx.camera.core.internal.compat.quirk.ImageCaptureFailedForSpecificCombinationQuirk
import androidx.camera.core.internal.compat.quirk.PreviewGreenTintQuirk
import atomic.AtomicFlag
import callback.FontCallback
import camera.ArgsHolder
import camera.CameraLog
import camera.PublicCameraState
import camera.StateError
import camera.ViewModelLookup
import coll.CollectionOps
import collection.GrowableIntArray
import collection.LinkedScatterSet
import collection.ObjectIntTable
import compat.HandlerHolder
import conv.ValueConverter
import convert.FormatHolder
import core.CallbackBridge
import core.SessionSource
import dispatch.MainExecutor
import dual.DualArgsHolder
import edit.EditBuffer
import edit.EditCommand
import edit.FieldValue
import exec.CallbackExecutor
import extras.CreationDefaults
import factory.EntryFactory
import fn.CommandDescriber
import font.FontResult
import futures.ResultCallback
import futures.TaskRunnable
import http.Body
import impl.AeState
import impl.AfState
import impl.AwbState
import impl.CameraEntry
import impl.CameraRegistry
import impl.CaptureResultInfo
import impl.InternalCameraState
import impl.TagBundle
import impl.UploadCoordinator
import insets.CompatInsets
import keys.KeyMapper
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.StringFormat
import layout.EntrySource
import listing.ListState
import loader.LoaderState
import observe.ObservedSet
import observe.ScopeObserver
import persistence.DbFunction
import persistence.Metadata
import persistence.SqlEventStore
import persistence.StoredEvent
import pool.SimplePool
import processing.DualOutputSink
import processing.OutConfig
import processing.OutputSink
import processing.SurfaceOutput
import quirks.DeviceQuirkStore
import range.PackedRange
import range.Ranges
import range.StyledText
import reader.MetadataCollector
import registry.RegistryCore
import sched.ScheduledTask
import segment.BoundaryFinder
import state.BundleProvider
import state.PendingRecreation
import sync.GuardedBlock
import tasks.CodeRunnable
import text.BoundaryIterator
import transport.ContextKey
import ui.CancelAction
import util.BundleBuilders
import util.BundleReader
import util.SurfaceTargets
import java.io.PrintWriter
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Shared holder whose behaviour is selected by [kind]; [primary] and [secondary]
 * carry the objects each kind works on.
 */
class MultiRoleHolder : Cancelable, GuardedBlock, ScopeObserver, DbFunction, ResultCallback, EntrySource,
    BoundaryFinder, ValueConverter, CaptureResultInfo {
    
    /**
     * Fixed at construction and selects the branch taken by the kind-switching methods; every
     * other method assumes the slots already hold its types.
     */
    val kind : Int
    /**
     * Untyped first slot; its meaning depends on kind, and cancel and applyCommands replace it
     * after construction.
     */
    var primary  : Any? = null
    /**
     * Untyped second slot; registerRecreation may fill it lazily, and for several kinds it holds
     * mutable state such as a table, flag or buffer.
     */
    var secondary  : Any? = null

    /**
     * Records only the kind, so both slots stay null until a caller assigns them.
     */
    constructor(kind: Int, marker: Boolean) {
        this.kind = kind
    }

    /**
     * Stores the first argument in secondary and the OutConfig in primary, which is the slot
     * onSurfaceFailure reads targets from for kinds 6 and 7.
     */
    constructor(primary: Any?, secondary: OutConfig, from: Int) {
        this.kind = from
        this.secondary = primary
        this.primary = secondary
    }

    /**
     * General form used for roles such as the kind 5 store-and-context pair that execute builds
     * for apply.
     */
    constructor(primary: Any?, kind: Int, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Kind 13 keeps the owner in primary and resolves a LoaderState into secondary, which dump
     * reads and toString describes.
     */
    constructor(savedStateRegistryOwner: androidx.lifecycle.t_2, ownerLifecycle: androidx.lifecycle.c1_2) {

        kind = 13
        primary = savedStateRegistryOwner
        // The lookup combines the owner's lifecycle object with the LoaderState factory and empty
        // creation defaults.
        val factory = ViewModelLookup(
            ownerLifecycle,
            LoaderState.FACTORY,
            CreationDefaults.EMPTY)
        val modelClass = LoaderState::class
        // qualifiedName is null for local and anonymous classes, so they are rejected before any
        // key is built.
        val canonicalName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")

        // The key is the default-key prefix plus the class name, so repeated lookups for the same
        // owner resolve the same instance.
        secondary = factory.obtain(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName)
    }

    /**
     * Kind 17 pairs a deserialization strategy with the format holder that convert decodes with.
     */
    constructor(
        loader: DeserializationStrategy<*>,
        outputAsGzip: FormatHolder) {

        kind = 17
        primary = loader
        secondary = outputAsGzip
    }

    /**
     * Any kind other than 26 stores just the registry.
     */
    constructor(registry: RegistryCore, kind: Int) {
        this.kind = kind
        when (kind) {
            26 -> {
                primary = registry
                // Kind 26 nests a kind 25 holder that shares the same registry in secondary.
                secondary = MultiRoleHolder(registry, 25)
            }
            else -> {
                primary = registry
            }
        }
    }

    /**
     * Kind 27 keeps only a name; secondary is null.
     */
    constructor(name: String) {
        kind = 27
        primary = name
        secondary = null
    }

    /**
     * Kind 29 pairs a capture session with the handler holder used by the three capture methods.
     */
    constructor(session: android.hardware.camera2.CameraCaptureSession, state: HandlerHolder) {
        kind = 29
        primary = session
        secondary = state
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Kind 12 starts with a pool sized 17 and an int array with an initial size of 16.
            12 -> {
                primary = SimplePool(17)
                secondary = GrowableIntArray(16)
            }
            // Kind 28 starts with two empty lists.
            28 -> {
                primary = ArrayList<Any?>()
                secondary = ArrayList<Any?>()
            }
            else -> {
                // Every other kind looks up two device quirks from the shared quirk store into
                // primary and secondary.
                primary = DeviceQuirkStore.QUIRKS.get(ImageCaptureFailedForSpecificCombinationQuirk::class.java)
                secondary = DeviceQuirkStore.QUIRKS.get(PreviewGreenTintQuirk::class.java)
            }
        }
    }

    /**
     * Kind 0 pairs a cancel action with a flag created at 0, which cancel checks before invoking
     * the action.
     */
    constructor(action: CancelAction) {
        kind = 0
        primary = action
        secondary = AtomicFlag(0)
    }

    /**
     * Kind 21 keeps the camera registry for the closing check in onPublicStateChange and puts a
     * fresh state holder in secondary.
     */
    constructor(registry: CameraRegistry) {
        kind = 21
        primary = registry
        val liveState = androidx.lifecycle.d0_2<PublicCameraState>()
        secondary = liveState
        // Seeds the holder with state code 5 and no error.
        liveState.k(PublicCameraState(5, null))
    }

    /**
     * Kind 3 pairs a key mapper with a fresh count table that removeValue clears and refills on
     * every call.
     */
    constructor(mapper: KeyMapper) {
        kind = 3
        primary = mapper
        secondary = ObjectIntTable()
    }

    /**
     * Kind 24 converts the platform lower and upper bounds into compat insets, which toString
     * prints.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) {
        kind = 24
        primary = CompatInsets.toCompat(bounds.lowerBound)
        secondary = CompatInsets.toCompat(bounds.upperBound)
    }

    constructor(executor: CallbackExecutor) {
        kind = 23
        secondary = AtomicBoolean(true)
    }

    /**
     * Kind 20 keeps the session source in secondary and leaves primary null.
     */
    constructor(source: SessionSource) {
        kind = 20
        secondary = source
        primary = null
    }

    companion object {
        @JvmStatic
        fun fromOwner(owner: androidx.lifecycle.t_2): MultiRoleHolder {
            // Reads the lifecycle object from the owner, which must also be a d1_2, and delegates
            // to the kind 13 constructor.
            return MultiRoleHolder(owner, (owner as androidx.lifecycle.d1_2).f())
        }
    }

    /**
     * Loads up to loadBatchSize events for the context and attaches their metadata; primary must
     * be the SqlEventStore, secondary the ContextKey, and input the open database.
     */
    override fun apply(input: Any?): Any? {
        val store = primary as SqlEventStore
        val context = secondary as ContextKey
        val database = input as SQLiteDatabase
        val result = ArrayList<StoredEvent>()
        // When no id is found for the context, no event rows are queried and the result stays
        // empty.
        val id = SqlEventStore.findContextId(database, context)

        // The events query is limited to loadBatchSize rows, and the handler built from store,
        // result and context is given the result list that the later steps read.
        if (id != null) {
            SqlEventStore.withCursor(database.query(
                "events",
                arrayOf("_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"),
                "context_id = ?",
                arrayOf(id.toString()),
                null,
                null,
                null,
                store.config.loadBatchSize.toString()),
                ArgsHolder(store, result, context, 26)
            )
        }

        // Maps each event id to its metadata set, filled by the metadata query below.
        val mappings = HashMap<Long, Set<Metadata>>()
        // Builds a comma-separated id list, for example ids 4 and 9 give "event_id IN (4,9)".
        val builder = StringBuilder("event_id IN (")
        for (i in 0 until result.size) {
            builder.append(result[i].id)
            if (i < result.size - 1) {
                builder.append(',')
            }
        }
        val selection = builder.append(')')

        SqlEventStore.withCursor(
            database.query(
                "event_metadata",
                arrayOf("event_id", "name", "value"),
                selection.toString(),
                null,
                null,
                null,
                null
            ),
            MetadataCollector(mappings)
        )

        // The list iterator replaces events in place, so the result keeps the order of the events
        // query.
        val iterator = result.listIterator()
        while (iterator.hasNext()) {
            val stored = iterator.next()
            val eventId = stored.id
            // Events with no metadata rows are returned as loaded.
            if (!mappings.containsKey(eventId)) {
                continue
            }
            val eventBuilder = stored.event.toBuilder()
            for (metadata in mappings[eventId] as Set<Metadata>) {
                eventBuilder.addMetadata(metadata.name, metadata.value)
            }
            val eventContext = stored.context
            val rebuilt = eventBuilder.build()
            // Rebuilds the entry with the same id and context around the event that now carries
            // its metadata.
            iterator.set(StoredEvent(eventId, eventContext, rebuilt))
        }
        return result
    }

    /**
     * Kind 0 fires the stored action, and every other kind stops a scheduled task.
     */
    override fun cancel() {
        when (kind) {
            0 -> {
                // Invokes the action only when compareAndSet(1, 1) returns false, that is, while
                // the flag does not hold 1.
                if (!(this.secondary as AtomicFlag).compareAndSet(1, 1)) {
                    (this.primary as CancelAction).invoke()
                }
                return
            }
            else -> {
                // Marks the task cancelled before cancelling its future with interruption.
                val thisObject = this.primary as ScheduledTask?
                if (thisObject != null) {
                    (thisObject.cancelled as AtomicBoolean).set(true)
                    (thisObject.future as ScheduledFuture<*>).cancel(true)
                }
                // Clearing primary makes a second cancel a no-op.
                this.primary = null
            }
        }
    }

    override fun tagBundle(): TagBundle {
        // Primary holds the tag bundle for this capture-result role, while secondary holds the
        // CaptureResult.
        return primary as TagBundle
    }

    override fun flashState(): Int {
        // A missing FLASH_STATE maps to 1.
        val integer = (secondary as CaptureResult).get(CaptureResult.FLASH_STATE) ?: return 1
        val intValue: Int = integer
        // Maps camera2 flash states to internal codes: 0 and 1 give 2, 2 gives 3, 3 and 4 give 4,
        // and anything else is logged and gives 1.
        if (intValue != 0 && intValue != 1) {
            if (intValue != 2) {
                if (intValue != 3 && intValue != 4) {
                    CameraLog.warn("C2CameraCaptureResult", "Undefined flash state: $integer")
                    return 1
                }
                return 4
            }
            return 3
        }
        return 2
    }

    override fun timestamp(): Long {
        // -1 stands in for a missing sensor timestamp.
        val timestamp = (secondary as CaptureResult).get(CaptureResult.SENSOR_TIMESTAMP) ?: return -1L
        return timestamp
    }

    /**
     * Maps camera2 AE states: 0 gives INACTIVE, 1 and 5 give SEARCHING, 2 CONVERGED, 3 LOCKED, 4
     * FLASH_REQUIRED, and null or any other value gives UNKNOWN, with a warning for the unknown
     * value.
     */
    override fun aeState(): AeState {
        val integer = (secondary as CaptureResult).get(CaptureResult.CONTROL_AE_STATE)
        val fallback = AeState.UNKNOWN
        if (integer == null) {
            return fallback
        }
        val intValue: Int = integer
        if (intValue != 0) {
            if (intValue != 1) {
                if (intValue == 2) {
                    return AeState.CONVERGED
                }
                if (intValue == 3) {
                    return AeState.LOCKED
                }
                if (intValue == 4) {
                    return AeState.FLASH_REQUIRED
                }
                if (intValue != 5) {
                    CameraLog.warn("C2CameraCaptureResult", "Undefined ae state: $integer")
                    return fallback
                }
            }
            return AeState.SEARCHING
        }
        return AeState.INACTIVE
    }

    /**
     * Maps camera2 AWB states: 0 gives INACTIVE, 1 METERING, 2 CONVERGED, 3 LOCKED, and null or
     * any other value gives UNKNOWN, with a warning for the unknown value.
     */
    override fun awbState(): AwbState {
        val integer = (secondary as CaptureResult).get(CaptureResult.CONTROL_AWB_STATE)
        val fallback = AwbState.UNKNOWN
        if (integer == null) {
            return fallback
        }
        val intValue: Int = integer
        if (intValue != 0) {
            if (intValue != 1) {
                if (intValue != 2) {
                    if (intValue != 3) {
                        CameraLog.warn("C2CameraCaptureResult", "Undefined awb state: $integer")
                        return fallback
                    }
                    return AwbState.LOCKED
                }
                return AwbState.CONVERGED
            }
            return AwbState.METERING
        }
        return AwbState.INACTIVE
    }

    override fun afState(): AfState {
        val integer = (secondary as CaptureResult).get(CaptureResult.CONTROL_AF_STATE)
        val fallback = AfState.UNKNOWN
        if (integer == null) {
            return fallback
        }
        // Both 1 and 3 map to SCANNING; null and out-of-range values give UNKNOWN.
        return when (integer) {
            0 -> AfState.INACTIVE
            1, 3 -> AfState.SCANNING
            2 -> AfState.PASSIVE_FOCUSED
            4 -> AfState.LOCKED_FOCUSED
            5 -> AfState.LOCKED_NOT_FOCUSED
            6 -> AfState.PASSIVE_NOT_FOCUSED
            else -> {
                CameraLog.warn("C2CameraCaptureResult", "Undefined af state: $integer")
                fallback
            }
        }
    }

    override fun captureResult(): CaptureResult {
        return secondary as CaptureResult
    }

    /**
     * Steps back through the iterator's boundaries until one starts on a non-whitespace character;
     * in "ab  cd" from offset 6, preceding gives 4 at 'c', so 4 is returned. It returns -1 once no
     * boundary remains.
     */
    override fun previousStartBoundary(offset: Int): Int {
        var i = offset
        do {
            i = (secondary as BoundaryIterator).preceding(i)
            if (i == -1) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[i]))
        return i
    }

    /**
     * Steps forward until the character just before the boundary is not whitespace, so the result
     * lands right after a word; in "ab  cd" from 0, following gives 2, since 'b' precedes it.
     */
    override fun nextEndBoundary(offset: Int): Int {
        var i = offset
        do {
            i = (secondary as BoundaryIterator).following(i)
            if (i == -1) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[i - 1]))
        return i
    }

    /**
     * Like nextEndBoundary, but it tests the character at the boundary, so a boundary at the
     * text's end returns -1 because no character starts there.
     */
    override fun nextStartBoundary(offset: Int): Int {
        val sequence = primary as CharSequence
        var i = offset
        do {
            i = (secondary as BoundaryIterator).following(i)
            if (i == -1 || i == sequence.length) {
                return -1
            }
        } while (Character.isWhitespace(sequence[i]))
        return i
    }

    /**
     * Tests the character before the boundary, so boundary 0 returns -1 because nothing precedes
     * it.
     */
    override fun previousEndBoundary(offset: Int): Int {
        var i = offset
        do {
            i = (secondary as BoundaryIterator).preceding(i)
            if (i == -1 || i == 0) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[i - 1]))
        return i
    }

    /**
     * Wraps another entry source in primary; when the list state's cursor is negative, the inner
     * entries are returned unchanged.
     */
    override fun entries(index: Int?): List<*> {
        val list = (primary as EntrySource).entries(null)
        val state = secondary as ListState
        val cursor = state.cursor
        if (cursor < 0) {
            return list
        }
        // Otherwise builds one extra entry from the state at the cursor and combines it with the
        // inner list through CollectionOps.concat.
        return CollectionOps.concat(EntryFactory.create(state, index, cursor, state.entryFor(state.base, cursor)), list)
    }

    override fun isActive(): Boolean {
        return (primary as EntrySource).isActive()
    }

    /**
     * Runs the event load inside a store transaction.
     */
    override fun execute(): Any? {
        val coordinator = primary as UploadCoordinator
        val context = secondary as ContextKey
        val store = coordinator.eventStore as SqlEventStore
        // The kind 5 holder puts the store in primary and the context in secondary, which is the
        // layout apply casts to.
        return store.inTransaction(MultiRoleHolder(store, 5, context))
    }

    /**
     * Reads the whole body into a string, then decodes it with the holder's string format and the
     * stored strategy.
     */
    override fun convert(value: Any): Any? {
        val body = value as Body
        val holder = secondary as FormatHolder
        val loader = primary as DeserializationStrategy<*>
        val text: String = body.string()
        return (holder.format as StringFormat).decodeFromString(loader, text)
    }

    /**
     * Two items count as the same key when the mapper maps them to equal keys, whatever the items
     * themselves are.
     */
    override fun isSameKey(first: Any?, second: Any?): Boolean {
        val mapper = primary as KeyMapper
        return mapper.keyOf(first) == mapper.keyOf(second)
    }

    //capture
    @Throws(CameraAccessException::class)
    fun setRepeatingRequest(request: CaptureRequest, executor: CallbackExecutor, callback: CameraCaptureSession.CaptureCallback): Int {
        // The callback is wrapped so its events are delivered through the given executor, while
        // the session posts on the stored handler.
        val wrapped = CallbackBridge(executor, callback)
        val state = secondary as HandlerHolder
        return (primary as CameraCaptureSession).setRepeatingRequest(request, wrapped, state.handler)
    }

    //capture
    @Throws(CameraAccessException::class)
    fun captureBurst(requests: List<CaptureRequest>, executor: CallbackExecutor, callback: CameraCaptureSession.CaptureCallback): Int {
        // Same wrapping as setRepeatingRequest, applied to a one-shot burst.
        val wrapped = CallbackBridge(executor, callback)
        val state = secondary as HandlerHolder
        return (primary as CameraCaptureSession).captureBurst(requests, wrapped, state.handler)
    }

    //capture
    @Throws(CameraAccessException::class)
    fun setRepeatingBurstRequests(requests: List<CaptureRequest>, executor: CallbackExecutor, callback: CameraCaptureSession.CaptureCallback): Int {
        // Same wrapping, applied to a repeating burst.
        val wrapped = CallbackBridge(executor, callback)
        val state = secondary as HandlerHolder
        return (primary as CameraCaptureSession).setRepeatingBurst(requests, wrapped, state.handler)
    }

    //prune
    override fun removeValue(call: ObservedSet) {
        // Counts are rebuilt from zero on every call, so they reflect only this walk.
        val mapping = secondary as ObjectIntTable
        mapping.clear()

        val backing = call.backing as LinkedScatterSet
        val table = backing.elements
        val links = backing.links
        // Walks the linked set from head in link order; Int.MAX_VALUE marks the end.
        var index = backing.head

        while (index != Int.MAX_VALUE) {
            // the index of the next element is packed into bits 31..61 of each link
            val next = (links[index] shr 31 and 0x7fffffffL).toInt()
            val key = table[index]
            val mappedKey = (primary as KeyMapper).keyOf(key)

            val slot = mapping.indexOf(mappedKey)
            // Keys not yet in the table start at 0.
            var sequence = if (slot >= 0) mapping.values[slot] else 0

            // The first seven elements per mapped key are counted and kept. The eighth and every
            // later element with that key find the count at 7 and are removed, since the count
            // stops rising; for nine elements sharing one key, the last two are removed.
            if (sequence == 7) {
                call.remove(key)
            } else {
                sequence++
                mapping.store(sequence, mappedKey)
            }

            index = next
        }
    }

    override fun releaseSurfaces(result: Any?) {
        when (kind)
        {
            // Kinds 6 and 7 forward the finished output to the sink found through secondary
            // instead of releasing anything.
            6 -> {
                val output = result as SurfaceOutput
                ((this.secondary as ArgsHolder).first as OutputSink).accept(output)
            }
            7 -> {
                val output = result as SurfaceOutput
                ((this.secondary as DualArgsHolder).first as DualOutputSink).accept(output)
            }
            else -> {
                (this.primary as Surface).release()
                (this.secondary as SurfaceTexture).release()
            }
        }
    }

    /**
     * Kinds 6 and 7 only log the failure; any other kind treats a failure as impossible and
     * throws.
     */
    override fun onSurfaceFailure(throwable: Throwable) {
        when (kind) {
            6 -> {
                val targets = (this.primary as OutConfig).targets
                // A cancellation when targets is 2 is logged at debug level; every other failure
                // is logged as an error with the described targets.
                if (targets == 2 && throwable is CancellationException) {
                    CameraLog.debug("SurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.")
                } else {
                    CameraLog.error("SurfaceProcessorNode",
                        "Downstream node failed to provide Surface. Target: " + SurfaceTargets.describe(targets), throwable)
                }
            }
            7 -> {
                val targets = (primary as OutConfig).targets
                if (targets == 2 && throwable is CancellationException) {
                    CameraLog.debug("DualSurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.")
                } else {
                    CameraLog.error("DualSurfaceProcessorNode",
                        "Downstream node failed to provide Surface. Target: " + SurfaceTargets.describe(targets), throwable)
                }
            }
            else -> {
                throw IllegalStateException("Future should never fail. Did it get completed by GC?", throwable)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun onPublicStateChange(internalState: InternalCameraState, cause: StateError?) {
        // An error whose code is 8 forces state code 5, whatever the internal state.
        val previous : PublicCameraState =
            if ((cause != null) && (cause.code == 8)) {
                PublicCameraState(5, cause)
            } else
                when (internalState.ordinal) {
                        // Ordinals 0 and 2 map to 5, 1 and 4 to 4, 5 to 2, and 6 and 7 to 3, each
                        // carrying the cause.
                        0, 2 ->
                            PublicCameraState(5, cause)
                        1, 4 ->
                            PublicCameraState(4, cause)
                        // For ordinal 3 the cause is dropped, and the result depends on whether
                        // any registered camera is still closing.
                        3 -> {
                            val camera = this.primary as CameraRegistry
                            var isClosing = false
                            // The camera map is scanned under the registry's lock, stopping at the
                            // first CLOSING entry.
                            synchronized(camera.lock) {
                                 for (entry in camera.cameras.entries) {
                                    if ((entry.value as CameraEntry).state == InternalCameraState.CLOSING) {
                                        isClosing = true
                                        break
                                    }
                                }
                            }
                            // Any closing camera gives code 2, otherwise code 1.
                            if (isClosing) PublicCameraState(2, null) else PublicCameraState(1, null)
                        }
                        5 -> PublicCameraState(2, cause)
                        6, 7 -> PublicCameraState(3, cause)
                        else -> throw IllegalStateException("Unknown internal camera state: $internalState")
                    }
        CameraLog.debug("CameraStateMachine", "New public camera state $previous from $internalState and $cause")
        // Objects.equals tolerates a null reading, and an unchanged state is not published again.
        if (!Objects.equals((secondary as androidx.lifecycle.d0_2<PublicCameraState>).d(), previous)) {
            CameraLog.debug("CameraStateMachine", "Publishing new public camera state $previous")
            (secondary as androidx.lifecycle.d0_2<PublicCameraState>).k(previous)
        }
    }

    fun performAttach() {
        (primary as RegistryCore).performAttach()
    }

    //save
    fun registerSavedStateProvider(key: String, provider: BundleProvider) {
        // Keys are unique: a second registration under the same key throws, and the check and
        // insert share one lock hold.
        val owner = this.primary as RegistryCore
        synchronized(owner.lock) {
            if (owner.providers.containsKey(key)) {
                throw IllegalArgumentException("SavedStateProvider with the given key is already registered")
            }
            owner.providers.put(key, provider)
        }
    }

    /**
     * Writes everything under one nested bundle key; restored entries not yet consumed are copied
     * first, so a provider with the same key overwrites them.
     */
    fun performSave(outBundle: Bundle) {
        val owner = this.primary as RegistryCore
        val components = BundleBuilders.create()
        val restored = owner.restoredState
        if (restored != null) {
            components.putAll(restored)
        }
        synchronized(owner.lock) {
            for (entry in owner.providers.entries) {
                val key = entry.key as String
                val saved = (entry.value as BundleProvider).saveState()
                components.putBundle(key, saved)
            }
        }
        // Nothing is written when there is neither restored leftover nor any provider.
        if (!components.isEmpty) {
            outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", components)
        }
    }

    fun registerRecreation() {
        // Refuses once saving is no longer allowed.
        if (!(primary as RegistryCore).isAllowingSave) {
            throw IllegalStateException("Can not perform this action after onSaveInstanceState")
        }
        val recreation = secondary as PendingRecreation?
        secondary = recreation ?: PendingRecreation(this)
        try {
            // Reflection confirms a no-argument constructor exists before the class name is
            // recorded, and its absence becomes an IllegalArgumentException.
            androidx.lifecycle.k_2::class.java.getDeclaredConstructor()
        } catch (e: NoSuchMethodException) {
            throw IllegalArgumentException("Class " + androidx.lifecycle.k_2::class.java.simpleName
                    + " must have default constructor in order to be automatically recreated", e)
        }
        val pending = secondary as PendingRecreation?
        if (pending != null) {
            val name = androidx.lifecycle.k_2::class.java.name
            pending.classNames.add(name)
        }
    }

    /**
     * Posts the outcome to the executor in secondary: result 0 delivers the typeface to the
     * callback, and any other value delivers that error code.
     */
    fun applyTransformedTable(fontLoadResult: FontResult) {
        val awaitForResultCopyRequest : MainExecutor = this.secondary as MainExecutor
        val key : FontCallback = this.primary as FontCallback
        val error = fontLoadResult.result

        if (error == 0) {
            val instance: Typeface? = fontLoadResult.typeface
            awaitForResultCopyRequest.execute(TaskRunnable(key, 16, instance))
            return
        }
        awaitForResultCopyRequest.execute(CodeRunnable(error, 1, key))
    }

    fun consumeRestoredState(key: String): Bundle? {
        val owner : RegistryCore = this.primary as RegistryCore

        // Only valid after performRestore has marked the registry restored.
        if (!owner.isRestored) {
            throw IllegalStateException("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state")
        }

        // Returns null once the restored snapshot is gone.
        val restoreSnapshot = owner.restoredState ?: return null
        var stateEntry: Bundle? = null
        if (restoreSnapshot.containsKey(key)) {
            stateEntry = BundleReader.requireBundle(key, restoreSnapshot)
        }
        // The key is removed even when absent, so each restored entry can be consumed only once.
        restoreSnapshot.remove(key)
        // Dropping the emptied snapshot makes later consumes return null and stops performSave
        // from carrying it forward.
        if (restoreSnapshot.isEmpty) {
            owner.restoredState = null
        }
        return stateEntry
    }

    /**
     * Must run once, before the owner's lifecycle reaches STARTED.
     */
    fun performRestore(state: Bundle?) {
        val owner = this.primary as RegistryCore
        val lifecycleOwner = owner.lifecycleOwner

        // Attaches first, so restoring does not depend on an earlier performAttach call.
        if (!owner.attached) {
            owner.performAttach()
        }

        // Throws when the state read from the lifecycle owner compares at or after STARTED.
        if ((lifecycleOwner.g().f as androidx.lifecycle.o_2).compareTo(androidx.lifecycle.o_2.STARTED) >= 0) {
            throw IllegalStateException("performRestore cannot be called when owner is " + (lifecycleOwner.g().f as androidx.lifecycle.o_2))
        }

        if (owner.isRestored) {
            throw IllegalStateException("SavedStateRegistry was already restored.")
        }

        // A bundle without the nested key, or a null bundle, leaves no restored state, but the
        // registry is still marked restored.
        val restoredState = if (state != null && state.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key"))
            BundleReader.requireBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", state)
        else null

        owner.restoredState = restoredState
        owner.isRestored = true
    }

    /**
     * Linear scan under the registry lock; returns the first non-null provider whose key matches,
     * or null.
     */
    fun findProvider(key: String): BundleProvider? {

        val owner : RegistryCore = this.primary as RegistryCore
        synchronized(owner.lock) {

            for (entry in owner.providers.entries) {
                val storedKey = entry.key as String?
                val provider = entry.value as BundleProvider?
                if (storedKey == key && provider != null) {
                    return provider
                }
            }
        }
        return null
    }

    /**
     * Applies the commands in order to the buffer in secondary, then builds a new value from it
     * and stores it in primary for the next batch.
     */
    fun applyCommands(commands: List<EditCommand>): FieldValue {
        var keptSelection: PackedRange? = null
        var lastCommand: EditCommand? = null
        try {
            val size = commands.size
            lastCommand = null
            for (i in 0 until size) {
                val command = commands[i]
                lastCommand = command
                command.applyTo(secondary as EditBuffer)
            }
        } catch (e: Exception) {
            val builder = StringBuilder()
            val length = (secondary as EditBuffer).chars.length()
            val composition = (secondary as EditBuffer).composition().toString()
            val buffer = secondary as EditBuffer
            builder.append("Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + composition
                    + ", selection=" + PackedRange.describe(Ranges.pack(buffer.selectionStart, buffer.selectionEnd)) + "):")
            builder.append('\n')
            CollectionOps.joinInto(commands, builder, "\n", CommandDescriber(lastCommand, 20, this), 60)
            val message = builder.toString()
            throw RuntimeException(message, e)
        }
        val buffer = secondary as EditBuffer
        val content = buffer.chars.toString()
        val text = StyledText(content)
        val current = secondary as EditBuffer
        val packed = Ranges.pack(current.selectionStart, current.selectionEnd)
        val selection = PackedRange(packed)
        // If the previous value's selection was not reversed, the buffer's selection is kept as
        // is.
        if (!PackedRange.isReversed((primary as FieldValue).selection)) {
            keptSelection = selection
        }
        // Otherwise start and end are swapped to keep it reversed, for example buffer 2..5 becomes
        // 5..2.
        val finalSelection = if (keptSelection != null) keptSelection.packed else Ranges.pack(PackedRange.endOf(packed), PackedRange.startOf(packed))
        val composition = (secondary as EditBuffer).composition()
        val value = FieldValue(text, finalSelection, composition)
        // Replacing primary makes the next batch compare against this value's selection.
        primary = value
        return value
    }

    fun dump(prefix: String, writer: PrintWriter) {
        val loaders = (secondary as LoaderState).loaders
        // Prints nothing when no loaders are registered.
        if (loaders.count > 0) {
            writer.print(prefix)
            writer.println("Loaders:")
            if (loaders.count > 0) {
                if (loaders.valueAt(0) != null) {
                    throw ClassCastException()
                }
                writer.print(prefix)
                writer.print("  #")
                writer.print(loaders.keys[0])
                writer.print(": ")
                throw NullPointerException()
            }
        }
    }

    override fun toString(): String {
        when (kind) {
            // Kind 13 prints the identity hash of this holder and of its owner, as in
            // "LoaderManager{1a2b in Name{3c4d}}".
            13 -> {
                val builder = StringBuilder(128)
                builder.append("LoaderManager{")
                builder.append(Integer.toHexString(System.identityHashCode(this)))
                builder.append(" in ")
                val owner = primary as androidx.lifecycle.t_2?
                if (owner == null) {
                    builder.append("null")
                } else {
                    var simpleName = owner.javaClass.simpleName
                    // An empty simple name falls back to the text after the last dot, so
                    // "a.b.Foo$1" becomes "Foo$1".
                    if (simpleName.length <= 0) {
                        simpleName = owner.javaClass.name
                        var lastIndexOf = simpleName.lastIndexOf('.')
                        if (lastIndexOf > 0) {
                            lastIndexOf++
                            simpleName = simpleName.substring(lastIndexOf)
                        }
                    }
                    builder.append(simpleName)
                    builder.append('{')
                    builder.append(Integer.toHexString(System.identityHashCode(owner)))
                }
                return builder.append("}}").toString()
            }
            // Kind 24 prints both stored insets, and every other kind uses the default
            // description.
            24 -> return "Bounds{lower=" + (primary as CompatInsets) + " upper=" + (secondary as CompatInsets) + "}"
            else -> return super.toString()
        }
    }
}

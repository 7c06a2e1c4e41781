/*
 * One mutable pair of an untyped target and a long value serves four unrelated operations, and
 * each operation casts target to the type it needs. With an orientation or null, addDelta treats
 * value as a packed Offset and applies a distance threshold. With a TransportContext, apply writes
 * value as the next request time into SQLite. With a line source, readHeaders uses value as a
 * shrinking length budget. With an atomic holder, onFailure copies value into its counter. A
 * target of the wrong type makes the cast throw ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.motion

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.compose.foundation.gestures.Orientation as Project
import okhttp3.Headers.Builder as HeadersBuilder
import com.google.android.datatransport.Encoding
import app.events.EventStore
import com.google.android.gms.tasks.OnFailureListener as FailureListener
import androidx.compose.ui.geometry.Offset
import okio.BufferedSource as LineSource
import okhttp3.Headers
import com.google.android.datatransport.runtime.util.PriorityMapping
import app.store.StoreFunction
import app.sync.AtomicHolder
import com.google.android.datatransport.runtime.TransportContext

import java.io.EOFException
import java.util.concurrent.atomic.AtomicLong

/** Holds an object and a long value; which members apply depends on what [target] is. */
class TransportContextUpdater : StoreFunction<SQLiteDatabase, Any?>, FailureListener {
    var target: Any? = null
    var value: Long = 0L

    constructor(target: Any?, value: Long) {
        this.target = target
        this.value = value
    }

    /**
     * Value starts at 0L, which addDelta unpacks as the offset (0, 0).
     */
    constructor(project: Project?) : this(project, 0L)

    constructor()

    /**
     * Adds [delta] to the stored offset (keeping the sum only when [accumulate] is set) and,
     * once the distance reaches [threshold], returns the stored offset reduced by [threshold].
     * Below the threshold the unspecified offset is returned.
     */
    fun addDelta(threshold: Float, delta: Offset, accumulate: Boolean): Offset {
        val total: Offset
        if (accumulate) {
            // Only this branch writes the sum back; without accumulate the threshold test uses
            // total, but the returned offset is built from the old stored value.
            total = Offset(value) + delta
            value = total.packedValue
        } else {
            total = Offset(value) + delta
        }
        val project = target as Project?
        if ((if (project == null) total.getDistance() else Math.abs(mainAxis(total))) >= threshold) {
            if (project == null) {
                val accumulated = Offset(value)
                val distance = accumulated.getDistance()
                // Shrinks the offset toward the origin by threshold along its own direction; a
                // zero length leaves it unchanged instead of dividing by zero.
                val direction = if (distance == 0f) Offset(0f, 0f) else Offset(accumulated.x / distance, accumulated.y / distance)
                return Offset(value) - direction * threshold
            }
            // Signum keeps the reduction toward zero on either side, e.g. main axis -15 with
            // threshold 10 gives -5; the cross-axis component is kept as it is.
            val mainAxisValue = mainAxis(Offset(value)) - Math.signum(mainAxis(Offset(value))) * threshold
            val accumulated = Offset(value)
            val crossAxis = if (project == Project.Horizontal) accumulated.y else accumulated.x
            if (project == Project.Horizontal) {
                return Offset(mainAxisValue, crossAxis)
            }
            return Offset(crossAxis, mainAxisValue)
        }
        return Offset.Unspecified
    }

    /** Stores the next request time for the transport context, inserting a row when none was updated. */
    override fun apply(database: SQLiteDatabase): Any? {
        val nextRequestMs = value
        val args = arrayOfNulls<String>(2)
        val context = target as TransportContext
        val encoding: Encoding = EventStore.defaultEncoding
        val values = ContentValues()
        values.put("next_request_ms", nextRequestMs)
        args[0] = context.backendName
        val priority = context.priority
        args[1] = PriorityMapping.toInt(priority).toString()
        // Update returns the number of rows changed; when it is below 1, no row matched this
        // backend and priority, so the key columns are added to the same values and a new row is
        // inserted.
        if (database.update("transport_contexts", values, "backend_name = ? and priority = ?", args) < 1) {
            values.put("backend_name", context.backendName)
            values.put("priority", PriorityMapping.toInt(priority))
            database.insert("transport_contexts", null, values)
        }
        return null
    }

    fun mainAxis(offset: Offset): Float = if (target as Project? == Project.Horizontal) offset.x else offset.y

    /** Reads header lines until an empty line, charging each line against the remaining limit. */
    @Throws(EOFException::class)
    fun readHeaders(): Headers {
        val builder = HeadersBuilder()
        while (true) {
            // The remaining budget is the limit for each readUtf8LineStrict call, which throws
            // EOFException when no newline appears within it; each line's length is then
            // subtracted.
            val line = (target as LineSource).readUtf8LineStrict(value)
            value -= line.length.toLong()
            if (line.length == 0) {
                return builder.build()
            }
            // Searching from index 1 means a leading colon is not taken as the separator, so such
            // lines fall to the check below.
            var index = line.indexOf(':', 1)
            if (index != -1) {
                val name = line.substring(0, index)
                index++
                val headerValue = line.substring(index)
                builder.addLenient(name, headerValue)
                continue
            }
            if (line[0] == ':') {
                val headerValue = line.substring(1)
                // A line that starts with a colon is stored with an empty name and the colon
                // removed.
                builder.addLenient("", headerValue)
                continue
            }
            // A line with no colon at all is kept whole as a value with an empty name.
            builder.addLenient("", line)
        }
    }

    override fun onFailure(e: Exception) {
        val holder = target as AtomicHolder
        // On failure the holder's counter is set to the long given at construction.
        val storedValue = value
        (holder.counter as AtomicLong).set(storedValue)
    }
}

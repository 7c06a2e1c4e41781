/*
 * Collects items in a single list, segments, which several groups of methods share. The drawing
 * methods append Compose PathNode commands, addElement and spread append elements or flattened
 * collections, and the attribute methods hand this builder to Attributes. build reads the list as
 * Strings for OkHttp Headers, removeAttribute reads it as name/value pairs, and the lookup methods
 * cast each item to Quirk. Each reader therefore assumes the list holds only the kind of item it
 * expects.
 */
package camera.surface

import app.support.Attributes
import pathelements.PathElement
import pathelements.PathGroup
import pathelements.PathSegment
import androidx.camera.core.impl.Quirk
import androidx.compose.ui.graphics.vector.PathNode.Close
import androidx.compose.ui.graphics.vector.PathNode.CurveTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo
import androidx.compose.ui.graphics.vector.PathNode.HorizontalTo
import androidx.compose.ui.graphics.vector.PathNode.LineTo
import androidx.compose.ui.graphics.vector.PathNode.MoveTo
import androidx.compose.ui.graphics.vector.PathNode.ReflectiveCurveTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeReflectiveCurveTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeCurveTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo
import androidx.compose.ui.graphics.vector.PathNode.VerticalTo
import okhttp3.Headers
import java.util.Collections

class PathBuilder {

    val segments: ArrayList<Any?>

    /**
     * capacity selects a preset rather than giving a size: 2 gives a default ArrayList, 3 gives 32
     * slots, 4 gives 20, and any other value, such as 10, gives 3.
     */
    constructor(capacity: Int) {
        segments = when (capacity) {
            2 -> ArrayList<Any?>()
            3 -> ArrayList<Any?>(32)
            4 -> ArrayList<Any?>(20)
            else -> ArrayList<Any?>(3)
        }
    }

    companion object {
        /**
         * Every segment must be a Quirk. An empty builder yields an empty string.
         */
        fun describe(builder: PathBuilder): String {
            return builder.segments.joinToString(separator = " | ") { segment ->
                (segment as Quirk).javaClass.simpleName
            }
        }
    }

    /**
     * The list is copied, so later adds leave the caller's list unchanged.
     */
    constructor(existing: List<Any?>) {
        segments = ArrayList(existing)
    }

    /**
     * The name is checked first, then the value. appendAttribute skips both checks, and
     * addNamedAttribute checks only the name.
     */
    fun addAttribute(name: String, value: String) {
        Attributes.checkName(name)
        Attributes.checkValue(value, name)
        Attributes.store(this, name, value)
    }

    /**
     * A PathGroup is flattened into its segments. A PathElement that is neither subtype is
     * ignored.
     */
    fun addElement(element: PathElement) {
        when (element) {
            is PathSegment -> {
                segments.add(element)
            }

            is PathGroup -> {
                segments.addAll(element.segments)
            }
        }
    }

    fun appendAttribute(name: String, value: String) {
        Attributes.store(this, name, value)
    }

    /**
     * Arrays, collections, iterables and iterators are appended in order. Collection is tested
     * before Iterable so that the bulk addAll is used for collections.
     */
    fun spread(items: Any?) {
        if (items == null) return

        when (items) {
            is Array<*> -> if (items.isNotEmpty()) {
                segments.ensureCapacity(segments.size + items.size)
                Collections.addAll(segments, *items)
            }

            is Collection<*> -> segments.addAll(items)
            is Iterable<*> -> {
                for (item in items) segments.add(item)
            }

            is Iterator<*> -> {
                while (items.hasNext()) {
                    segments.add(items.next())
                }
            }

            else -> throw UnsupportedOperationException(
                "Don't know how to spread ${items.javaClass}"
            )
        }
    }

    fun addNamedAttribute(name: String, value: String) {
        Attributes.checkName(name)
        appendAttribute(name, value)
    }

    /**
     * Every segment must be a String for this array copy. headersOf then reads the segments as
     * alternating names and values.
     */
    fun build(): Headers {
        val stringSegments = segments.toArray(arrayOf<String>())
        return Headers.headersOf(*stringSegments)
    }

    fun closePath() {
        segments.add(Close)
    }

    /**
     * Matches subclasses through isAssignableFrom, whereas findFirst requires the exact class.
     */
    fun containsType(type: Class<*>): Boolean {
        return segments.any { item ->
            type.isAssignableFrom((item as Quirk).javaClass)
        }
    }

    fun cubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
        segments.add(CurveTo(x1, y1, x2, y2, x3, y3))
    }

    fun relativeCubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
        segments.add(RelativeCurveTo(x1, y1, x2, y2, x3, y3))
    }

    fun findFirst(type: Class<*>): Quirk? {
        for (item in segments) {
            val candidate = item as Quirk
            if (candidate.javaClass == type) {
                return candidate
            }
        }
        return null
    }

    fun findAll(type: Class<*>): ArrayList<Quirk> {
        val matches = ArrayList<Quirk>()

        for (item in segments) {
            val candidate = item as Quirk
            if (type.isAssignableFrom(candidate.javaClass)) {
                matches.add(candidate)
            }
        }

        return matches
    }

    fun horizontalTo(x: Float) {
        segments.add(HorizontalTo(x))
    }

    fun verticalTo(y: Float) {
        segments.add(VerticalTo(y))
    }

    fun lineTo(x: Float, y: Float) {
        segments.add(LineTo(x, y))
    }

    fun relativeLineTo(x: Float, y: Float) {
        segments.add(RelativeLineTo(x, y))
    }

    fun moveTo(x: Float, y: Float) {
        segments.add(MoveTo(x, y))
    }

    fun reflectiveCurveTo(x1: Float, y1: Float, x2: Float, y2: Float) {
        segments.add(ReflectiveCurveTo(x1, y1, x2, y2))
    }

    fun relativeReflectiveCurveTo(x1: Float, y1: Float, x2: Float, y2: Float) {
        segments.add(RelativeReflectiveCurveTo(x1, y1, x2, y2))
    }

    fun removeAttribute(name: String) {
        // Names and values occupy two consecutive slots.
        var i = 0
        // Names are compared ignoring case. After a pair is removed, stepping back 2 and then
        // forward 2 leaves i where it was. For example, with [A,1,B,2] and name "a", index 0 is
        // checked again and now holds B.
        while (i < segments.size) {
            if (name.equals(segments[i] as String?, ignoreCase = true)) {
                segments.removeAt(i)
                segments.removeAt(i)
                i -= 2
            }
            i += 2
        }
    }

    fun horizontalRelativeTo(x: Float) {
        segments.add(RelativeHorizontalTo(x))
    }

    fun verticalRelativeTo(y: Float) {
        segments.add(RelativeVerticalTo(y))
    }
}

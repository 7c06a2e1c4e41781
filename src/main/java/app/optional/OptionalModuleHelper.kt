/*
 * Collects unrelated helpers. The instance methods adapt platform and library calls:
 * DynamiteModule version lookups, CamcorderProfile queries, wall-clock time, package signatures, a
 * failure logger, and a component factory whose product depends on kind. The companion holds
 * stateless utilities. It maps a value through a piecewise-linear table, parses a language tag,
 * builds okio ByteStrings, deletes text around the cursor widened to whole EmojiSpans, and builds
 * a vertical LinearGradient. Only create reads kind, which is the class's single field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.optional

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.media.CamcorderProfile
import android.text.Editable
import android.text.Selection
import android.util.Log
import android.view.inputmethod.InputConnection

import com.google.android.datatransport.runtime.time.Clock

import app.settings.Language

import okio.ByteString
import okio.ByteString.Companion.decodeHex

import androidx.collection.MutableIntList
import androidx.core.util.Pools

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory

import kotlin.jvm.internal.DefaultConstructorMarker

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradient

import com.google.mlkit.common.sdkinternal.Cleaner
import com.google.mlkit.common.sdkinternal.CloseGuard

import com.google.android.gms.dynamite.DynamiteModule

import profile.ProfileProvider

import com.google.android.gms.tasks.OnFailureListener

import androidx.emoji2.text.EmojiSpan

import java.util.Arrays

/**
 * One helper class dispatching on kind: kind 20 makes create return a Cleaner, any other kind
 * builds the CloseGuard factory.
 */
class OptionalModuleHelper : Clock, DynamiteModule.VersionPolicy.IVersions, OnFailureListener, ProfileProvider, ComponentFactory<Any> {
    /**
     * The constructors set it to the given value, to 14 or to 1; only create reads it.
     */
    @JvmField
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * The no-argument form fixes kind at 14; the MutableIntList, empty long array and pool
     * built here are not kept in any field.
     */
    constructor() {
        kind = 14
        MutableIntList(16)
        val emptyLongs = LongArray(0)
        Pools.SimplePool<Any>(16)
    }

    /**
     * The marker argument is ignored, and this form always sets kind 1, which create treats like
     * any kind other than 20.
     */
    constructor(token: DefaultConstructorMarker?) {
        kind = 1
    }

    /**
     * Hands the context and module name to DynamiteModule.getLocalVersion and returns its result
     * unchanged.
     */
    override fun zza(context: Context, name: String): Int {
        return DynamiteModule.getLocalVersion(context, name)
    }

    /**
     * Returns CamcorderProfile.get for the pair; hasProfile below checks the same cameraId and
     * quality pair.
     */
    override fun getProfile(cameraId: Int, quality: Int): CamcorderProfile {
        return CamcorderProfile.get(cameraId, quality)
    }

    /**
     * Kind 20 builds the Cleaner; any other kind builds the CloseGuard factory over the registry's
     * Cleaner (the library sets up its firelog logger for it).
     */
    override fun create(registry: ComponentContainer): Any {
        when (kind) {
            20 -> return Cleaner.create()
            else -> {
                // The registry must be able to supply a Cleaner, since the factory wraps the one
                // fetched here.
                val component = registry.get(Cleaner::class.java) as Cleaner
                return CloseGuard.Factory(component)
            }
        }
    }

    /**
     * Returns wall-clock milliseconds, so the value can jump when the device clock is changed.
     */
    override fun getTime(): Long {
        return System.currentTimeMillis()
    }

    override fun hasProfile(cameraId: Int, quality: Int): Boolean {
        return CamcorderProfile.hasProfile(cameraId, quality)
    }

    /**
     * Passes the module name and the boolean straight to DynamiteModule.zza and returns its
     * result.
     */
    override fun zzb(context: Context, module: String, subModule: Boolean): Int {
        return DynamiteModule.zza(context, module, subModule)
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        // getPackageInfo throws NameNotFoundException for a package that is not installed, and
        // this method declares that exception instead of catching it. The returned signatures
        // array can be null.
        val packageInfo = manager.getPackageInfo(
            packageName, PackageManager.GET_SIGNATURES
        )
        return packageInfo.signatures
    }

    override fun onFailure(e: Exception) {
        // Only logs the error, with tag OptionalModuleUtils; nothing else happens here.
        Log.e("OptionalModuleUtils", "Failed to request modules install request", e)
    }

    companion object {
        /** Maps [value] through the piecewise linear table given by [fromValues] and [toValues], keeping its sign. */
        @JvmStatic
        fun interpolate(value: Float, fromValues: FloatArray, toValues: FloatArray): Float {
            // The table is searched with the non-negative abs and the sign is restored at the end,
            // so interpolate(-x) equals -interpolate(x).
            val abs = Math.abs(value)
            val sign = Math.signum(value)
            // fromValues must be non-empty and sorted ascending for binarySearch, and toValues
            // needs at least as many entries. A miss returns -(insertion point) - 1.
            var index = Arrays.binarySearch(fromValues, abs)
            if (index >= 0) {
                return sign * toValues[index]
            }
            // For example, with fromValues [1, 2, 4] and abs 3, binarySearch returns -3; index
            // becomes -2, insertion 2 and lower 1.
            index++
            val insertion = -index
            val lower = insertion - 1
            // Past the last entry, the result extends the line through the origin and the last
            // point. With fromValues [1, 2, 4], toValues [10, 30, 50] and value 8, the result is
            // 50 / 4 * 8 = 100; it uses the signed value, so the sign carries through.
            if (lower >= fromValues.size - 1) {
                val lastFrom = fromValues[fromValues.size - 1]
                val lastTo = toValues[fromValues.size - 1]
                // A last from-value of 0 would divide by zero, so such a table maps everything
                // beyond it to 0.
                if (lastFrom == 0.0f) {
                    return 0.0f
                }
                return lastTo / lastFrom * value
            }
            val startFrom: Float
            val endFrom: Float
            val startTo: Float
            val endTo: Float
            // Below the first entry, the segment starts at the origin. With the table above, value
            // 0.5 lies between (0, 0) and (1, 10) with fraction 0.5, giving 5.
            if (lower == -1) {
                endFrom = fromValues[0]
                endTo = toValues[0]
                startFrom = 0.0f
                startTo = 0.0f
            } else {
                startFrom = fromValues[lower]
                endFrom = fromValues[insertion]
                startTo = toValues[lower]
                endTo = toValues[insertion]
            }
            // Equal neighbouring from-values give fraction 0 and so startTo. For example, abs 3
            // between (2, 30) and (4, 50) gives fraction 0.5 and 40, negated to -40 for value -3.
            val fraction = if (startFrom == endFrom) 0.0f else (abs - startFrom) / (endFrom - startFrom)
            return ((endTo - startTo) * Math.max(0.0f, Math.min(1.0f, fraction)) + startTo) * sign
        }

        @JvmStatic
        fun parseLanguage(s: String?): Language {
            // The input is trimmed but matched case-sensitively: " ja " maps to Japanese, while
            // "JA", "zh", any other tag and null all fall back to Chinese.
            val normalized = s?.trim()
            return when (normalized) {
                "zh-CN" -> Language.Chinese
                "zh-TW" -> Language.TraditionalChinese
                "en" -> Language.English
                "ja" -> Language.Japanese
                "ko" -> Language.Korean
                else -> Language.Chinese
            }
        }

        @JvmStatic
        fun decodeHex(data: String): ByteString {
            // okio's decodeHex throws IllegalArgumentException for an odd-length string or a
            // non-hex character.
            return data.decodeHex()
        }

        @JvmStatic
        fun encodeUtf8(data: String): ByteString {
            val byteString = ByteString(data.toByteArray(Charsets.UTF_8))
            val response = byteString
            // Presetting the internal utf8 field lets later utf8() reads return data without
            // decoding the bytes again.
            byteString.utf8 = data
            return response
        }

        /**
         * Deletes the text around a collapsed selection, widened to cover every [EmojiSpan] it touches.
         * Lengths count code points when [inCodePoints] is set, chars otherwise.
         */
        @JvmStatic
        fun deleteSurroundingSpans(
            editorConnection: InputConnection, text: Editable?,
            beforeLength: Int, afterLength: Int, inCodePoints: Boolean,
        ): Boolean {
            // A null text, a negative length, a missing selection or a non-empty selection returns
            // false without touching the text.
            if (text == null || beforeLength < 0 || afterLength < 0) return false
            val selectionStart = Selection.getSelectionStart(text)
            val selEnd = Selection.getSelectionEnd(text)
            if (selectionStart == -1 || selEnd == -1 || selectionStart != selEnd) return false

            val start: Int
            val end: Int
            // In code-point mode, the walkers return -1 for a lone surrogate, and that aborts the
            // delete. In char mode, the offsets are only clamped to the text bounds.
            if (inCodePoints) {
                start = findToken(text, selectionStart, beforeLength)
                end = findSpanEnd(text, selEnd, afterLength)
                if (start == -1 || end == -1) return false
            } else {
                start = Math.max(selectionStart - beforeLength, 0)
                end = Math.min(selEnd + afterLength, text.length)
            }

            val markerSpans = text.getSpans(start, end, EmojiSpan::class.java)
            // Without any EmojiSpan in range nothing is deleted, even when the plain range is
            // non-empty.
            if (markerSpans == null || markerSpans.isEmpty()) return false

            var newStart = start
            var newEnd = end
            // Each returned span pulls the range outward to its own bounds. For example, with an
            // emoji span over chars 2..4 and the cursor at 4, deleting 1 char before gives 3..4,
            // which widens to 2..4, so both surrogates are deleted.
            for (span in markerSpans) {
                val spanStart = text.getSpanStart(span)
                val spanEnd = text.getSpanEnd(span)
                newStart = Math.min(spanStart, newStart)
                newEnd = Math.max(spanEnd, newEnd)
            }

            // These clamps keep the widened range inside the text bounds.
            val realStart = Math.max(newStart, 0)
            val realEnd = Math.min(newEnd, text.length)
            // Bracketing the delete in a batch edit lets the editor connection report it as one
            // change.
            editorConnection.beginBatchEdit()
            text.delete(realStart, realEnd)
            editorConnection.endBatchEdit()
            return true
        }

        /** Walks [iterator] code points back from [relativeIndex]; -1 on a broken surrogate pair. */
        private fun findToken(text: Editable, relativeIndex: Int, iterator: Int): Int {
            // For example, with text "a" followed by an emoji in chars 1..2, relativeIndex 3 and a
            // count of 1: index 2 is a low surrogate, which sets isToken. Index 1 is the matching
            // high surrogate, the count drops to 0, and 1 is returned.
            var i = relativeIndex
            var k = Math.max(iterator, 0)
            val j = text.length

            var isToken = false
            if (i < 0 || j < i || k < 0) return -1
            while (k != 0) {
                // Running off the start before the count is used up returns 0, or -1 when a low
                // surrogate is still waiting for its high half.
                if (--i < 0) {
                    return if (isToken) -1 else 0
                }

                val char = text[i]

                if (isToken) {
                    if (Character.isHighSurrogate(char)) {
                        k--
                        isToken = false
                        continue
                    }
                    return -1
                }

                if (!Character.isSurrogate(char)) {
                    k--
                    continue
                }

                if (Character.isLowSurrogate(char)) {
                    isToken = true
                    continue
                }

                // A high surrogate met with no low surrogate after it is unpaired, so the walk
                // returns -1.
                return -1
            }

            return i
        }

        /** Walks [length] code points forward from [start]; -1 on a broken surrogate pair. */
        private fun findSpanEnd(text: Editable, start: Int, length: Int): Int {
            var i = start
            var k = Math.max(length, 0)
            val j = text.length

            var p = false
            if (i < 0 || j < i || k < 0) return -1
            while (k != 0) {
                // Reaching the end of the text before the count is used up returns text.length, or
                // -1 when a high surrogate is still waiting for its low half.
                if (i >= j) {
                    return if (p) -1 else j
                }

                val char = text[i]

                if (p) {
                    if (Character.isLowSurrogate(char)) {
                        k--
                        i++
                        p = false
                        continue
                    }
                    return -1
                }

                if (!Character.isSurrogate(char)) {
                    k--
                    i++
                    continue
                }

                if (Character.isHighSurrogate(char)) {
                    p = true
                    i++
                    continue
                }

                // A low surrogate with no high surrogate before it ends the walk with -1.
                return -1
            }

            return i
        }

        @JvmStatic
        fun verticalOf(list: List<*>): LinearGradient {
            // Packed offsets (0, 0) and (0, +Infinity).
            val start = (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
            // An Offset packs x into the high 32 bits and y into the low 32 bits. The infinite end
            // y makes the gradient run the full height it is drawn in, and null stops spread the
            // colours evenly.
            val end = (0.0f.toRawBits().toLong() shl 32) or (Float.POSITIVE_INFINITY.toRawBits().toLong() and 0xffffffffL)
            return LinearGradient(list as List<Color>, null, Offset(start), Offset(end))
        }
    }
}

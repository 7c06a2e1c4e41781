/*
 * Implements several unrelated callback interfaces on one class: typeface creation for Compose
 * font families, camcorder profile queries, Firebase component construction for ML Kit, Dynamite
 * module version selection and profile installer logging. Only create() depends on kind; the other
 * overrides behave the same for every instance. The companion holds the typeface builder that both
 * font overrides share, and a byte-level binary search over a sorted, newline-separated
 * ByteString.
 */
@file:Suppress("UNCHECKED_CAST")

package app.profile

import android.content.Context
import android.graphics.Typeface
import android.media.CamcorderProfile
import android.util.Log
import androidx.camera.core.featuregroup.impl.FeatureCombinationQuery
import androidx.camera.core.impl.SessionConfig
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily
import com.google.android.gms.dynamite.DynamiteModule
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.mlkit.common.sdkinternal.ExecutorSelector
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.common.sdkinternal.MlKitThreadPool
import com.google.mlkit.common.sdkinternal.SharedPrefManager
import okio.ByteString

/**
 * [kind] is fixed at construction and picks the branch in create(); every other override ignores it.
 */
class FeatureFactory(@JvmField val kind: Int) : FeatureCombinationQuery,
    ComponentFactory<Any>, DynamiteModule.VersionPolicy, r4.p_2, profile.ProfileProvider, t.e_2 {

    /**
     * Builds on the default base typeface, so only weight and fontStyle shape the result.
     */
    override fun a(
        style: FontWeight,
        fontStyle: Int
    ): Typeface = createTypeface(null, style, fontStyle)

    /**
     * Both profile calls pass the camera id and quality straight to CamcorderProfile.
     */
    override fun getProfile(cameraId: Int, quality: Int): CamcorderProfile =
        CamcorderProfile.get(cameraId, quality)

    // [kind] selects which component is built from the container.
    override fun create(componentResolver: ComponentContainer): Any {
        // Kinds other than 4 and 10 all fall through to building ExecutorSelector.
        when (kind) {
            4 -> {
                // Kind 4 needs only the Context from the container.
                return SharedPrefManager(componentResolver.get(Context::class.java) as Context)
            }
            // Failures surface as exceptions here: first() throws NoSuchElementException when no
            // registrar component provides zzg, and the !! throws NullPointerException if the
            // factory returns null.
            10 -> {
                val factoryRegistry = componentResolver.get(com.google.mlkit.vision.barcode.internal.zzi::class.java) as com.google.mlkit.vision.barcode.internal.zzi
                val resourceProvider = componentResolver.get(ExecutorSelector::class.java) as ExecutorSelector
                val themeProvider = componentResolver.get(MlKitContext::class.java) as MlKitContext
                // zzg's constructor is package-private: the library's own registrar factory builds
                // it from the same three components.
                return (com.google.mlkit.vision.barcode.internal.BarcodeRegistrar().components as List<Component<*>>)
                    .first { com.google.mlkit.vision.barcode.internal.zzg::class.java in it.providedInterfaces }
                    .factory.create(componentResolver)!!
            }
            else -> {
                // This branch uses getProvider() on the resolver, where the other branches use get().
                val serviceRegistry = componentResolver.getProvider(MlKitThreadPool::class.java)
                // ExecutorSelector receives the Provider itself rather than a resolved
                // MlKitThreadPool.
                return ExecutorSelector(serviceRegistry)
            }
        }
    }

    override fun d(family: GenericFontFamily, style: FontWeight,
                   fontStyle: Int): Typeface {
        // family is ignored; every call builds from the sans-serif family name.
        return createTypeface("sans-serif", style, fontStyle)
    }

    override fun hasProfile(cameraId: Int, quality: Int): Boolean = CamcorderProfile.hasProfile(cameraId, quality)

    /**
     * A nonzero first lookup wins: selection is set to -1 and the second lookup is never made. If both are
     * zero, selection keeps the value SelectionResult was built with.
     */
    override fun selectModule(context: Context, str: String, loaderLookup: DynamiteModule.VersionPolicy.IVersions): DynamiteModule.VersionPolicy.SelectionResult {
        val result = DynamiteModule.VersionPolicy.SelectionResult()
        result.localVersion = loaderLookup.zza(context, str)
        if (result.localVersion != 0) {
            result.selection = -1
            return result
        }
        result.remoteVersion = loaderLookup.zzb(context, str, true)
        if (result.remoteVersion != 0) {
            // Example: a first lookup of 0 and a second of 5 give selection 1; if both are 0,
            // remoteVersion is also stored as 0.
            result.selection = 1
        }
        return result
    }

    /**
     * Every session config is reported as unsupported.
     */
    override fun isSupported(profile: SessionConfig): Boolean = false

    override fun k() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Codes 6, 7 and 8 are logged at error level with obj attached, so for them obj must be null
     * or a Throwable or the cast throws ClassCastException; code 9 and any unlisted code log an
     * empty message at debug level.
     */
    override fun l(i: Int, obj: Any?) {
        val str = when (i) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (i != 6 && i != 7 && i != 8) {
            Log.d("ProfileInstaller", str)
        } else {
            Log.e("ProfileInstaller", str, obj as Throwable?)
        }
    }

    companion object {
        @JvmStatic
        fun createTypeface(name: String?, style: FontWeight, fontStyle: Int): Typeface {
            // DEFAULT is returned only when all three conditions hold; an empty name with any
            // other weight or style still goes through Typeface.create with an empty family name,
            // while a null name with weight 700 and fontStyle 1 yields create(Typeface.DEFAULT,
            // 700, true).
            if (fontStyle == 0 && style == FontWeight.Normal && (name == null || name.isEmpty())) {
                return Typeface.DEFAULT
            }
            // style.weight is passed as the weight, and italic is set only when fontStyle is 1.
            return Typeface.create(
                if (name == null) Typeface.DEFAULT else Typeface.create(name, 0),
                style.weight, fontStyle == 1
            )
        }

        /**
         * Binary-searches the sorted, newline-separated [bytesRef] for the line equal to the
         * entries of [patternRows] from [offset] on, joined with dots. Returns that line or null.
         */
        @JvmStatic
        fun findPattern(
            bytesRef: ByteString,
            patternRows: Array<ByteString>,
            offset: Int
        ): String? {
            // low and high bound the byte range still being searched; each step discards the
            // probed line and everything on one side of it.
            var low = 0
            var high = bytesRef.size
            while (low < high) {
                val mid = (low + high) / 2
                // Find the start of the line containing `mid`
                var lineStart = mid
                // Walks back from mid to the preceding newline, or to -1 at the start of the
                // buffer, so the increment below lands on the line's first byte.
                while (lineStart > -1 && bytesRef[lineStart] != '\n'.code.toByte()) {
                    lineStart--
                }
                lineStart++
                // Find the end of this line
                var lineEnd = lineStart + 1
                // Every line, the last one included, must end with a newline for this forward scan
                // to stop inside bytesRef.
                while (bytesRef[lineEnd] != '\n'.code.toByte()) {
                    lineEnd++
                }
                val lineLength = lineEnd - lineStart

                // Compare this line with the pattern
                var rowIndex = offset
                var expectDot = false
                var charIndex = 0
                var currentIndex = 0
                var cmp = 0

                while (true) {
                    // A dot is inserted between rows, so the pattern is compared as its rows
                    // joined with dots without building that string.
                    val expected = if (expectDot) {
                        expectDot = false
                        '.'.code
                    } else {
                        patternRows[rowIndex][charIndex].toInt() and 0xff
                    }

                    // Both sides are masked to 0..255 so bytes compare as unsigned values.
                    val actual = bytesRef[lineStart + currentIndex].toInt() and 0xff
                    cmp = expected - actual
                    if (cmp != 0) {
                        break
                    }
                    currentIndex++
                    charIndex++
                    if (currentIndex == lineLength) {
                        break
                    }
                    if (patternRows[rowIndex].size == charIndex) {
                        if (rowIndex == patternRows.size - 1) {
                            break
                        }
                        // charIndex -1 is raised to 0 by the increment after the dot comparison,
                        // so the next row starts at its first byte.
                        rowIndex++
                        charIndex = -1
                        expectDot = true
                    }
                }
                when {
                    // A smaller pattern byte means the target sorts before this line, so the
                    // search continues to its left; a larger one moves the search right, past
                    // lineEnd.
                    cmp < 0 -> {
                        high = lineStart - 1
                    }
                    cmp > 0 -> {
                        low = lineEnd + 1
                    }
                    else -> {
                        // The bytes matched so far are equal: lineLength minus currentIndex is the
                        // unmatched rest of the line and patternTail the unmatched pattern bytes,
                        // counted without the dots between remaining rows, and the shorter side
                        // sorts first.
                        val patternSuffix = lineLength - currentIndex
                        var patternTail = patternRows[rowIndex].size - charIndex
                        for (i in rowIndex + 1 until patternRows.size) {
                            patternTail += patternRows[i].size
                        }
                        when {
                            patternTail < patternSuffix -> {
                                high = lineStart - 1
                            }
                            patternTail > patternSuffix -> {
                                low = lineEnd + 1
                            }
                            else -> {
                                // Example: rows a and b against the line a.b match all three
                                // bytes, leaving 0 line bytes and 0 pattern bytes, so a.b is
                                // returned.
                                val lineBytes = bytesRef.substring(lineStart, lineStart + lineLength)
                                return lineBytes.string(Charsets.UTF_8)
                            }
                        }
                    }
                }
            }
            // Reached when the range empties without an equal-length match.
            return null
        }
    }
}

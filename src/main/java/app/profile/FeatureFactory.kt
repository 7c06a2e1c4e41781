package app.profile

import android.content.Context
import android.graphics.Typeface
import android.media.CamcorderProfile
import android.util.Log

/**
 * [kind] is fixed at construction and picks the branch in c(); every other override ignores it.
 */
class FeatureFactory(@JvmField val kind: Int) : c0.b_2,
    r8.b_2, f8.d_2, r4.p_2, s6.c_2, t.e_2 {

    override fun a(
        style: r4.k_2,
        fontStyle: Int
    ): Typeface = createTypeface(null, style, fontStyle)

    override fun b(cameraId: Int, quality: Int): CamcorderProfile =
        CamcorderProfile.get(cameraId, quality)

    // [kind] selects which component is built from the container.
    override fun c(componentResolver: r8.r_2): Any {
        // Kinds other than 4 and 10 all fall through to building c9.d_2.
        when (kind) {
            4 -> {
                return c9.j(componentResolver.a(Context::class.java) as Context)
            }
            10 -> {
                val factoryRegistry = componentResolver.a(i9.e_2::class.java) as i9.e_2
                val resourceProvider = componentResolver.a(c9.d_2::class.java) as c9.d_2
                val themeProvider = componentResolver.a(c9.g_2::class.java) as c9.g_2
                return i9.c_2(factoryRegistry, resourceProvider, themeProvider)
            }
            else -> {
                // This branch uses b() on the resolver, where the other branches use a().
                val serviceRegistry = componentResolver.b(c9.h_2::class.java)
                return c9.d_2(serviceRegistry)
            }
        }
    }

    override fun d(family: r4.m_2, style: r4.k_2,
                   fontStyle: Int): Typeface {
        // [family] is ignored; the base is always resolved by the name "sans-serif".
        return createTypeface("sans-serif", style, fontStyle)
    }

    override fun e(cameraId: Int, quality: Int): Boolean = CamcorderProfile.hasProfile(cameraId, quality)

    /**
     * A nonzero first lookup wins: c is set to -1 and the second lookup is never made. If both are
     * zero, c keeps the value f8.c_2 was built with.
     */
    override fun f(context: Context, str: String, loaderLookup: f8.b_2): f8.c_2 {
        val result = f8.c_2()
        result.a = loaderLookup.a(context, str)
        if (result.a != 0) {
            result.c = -1
            return result
        }
        result.b = loaderLookup.f(context, str, true)
        if (result.b != 0) {
            result.c = 1
        }
        return result
    }

    override fun g(profile: g0.c2_2): Boolean = false

    override fun k() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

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
        // Only 6, 7 and 8 log at error level with obj attached. obj must then be null or a
        // Throwable, or the cast throws. Any code not listed, including 9, logs an empty message.
        if (i != 6 && i != 7 && i != 8) {
            Log.d("ProfileInstaller", str)
        } else {
            Log.e("ProfileInstaller", str, obj as Throwable?)
        }
    }

    companion object {
        @JvmStatic
        fun createTypeface(name: String?, style: r4.k_2, fontStyle: Int): Typeface {
            // With no style change and no name, Typeface.DEFAULT is returned without creating a
            // new typeface.
            if (fontStyle == 0 && style == r4.k_2.W && (name == null || name.isEmpty())) {
                return Typeface.DEFAULT
            }
            // style.R is passed as the weight, and italic is set only when fontStyle is 1.
            return Typeface.create(
                if (name == null) Typeface.DEFAULT else Typeface.create(name, 0),
                style.R, fontStyle == 1
            )
        }

        /**
         * Binary-searches the sorted, newline-separated [bytesRef] for the line equal to the
         * entries of [patternRows] from [offset] on, joined with dots. Returns that line or null.
         */
        @JvmStatic
        fun findPattern(
            bytesRef: ld.f_2,
            patternRows: Array<ld.f_2>,
            offset: Int
        ): String? {
            var low = 0
            // Requires every line, including the last, to end with '\n', and lines sorted by
            // unsigned byte order.
            var high = bytesRef.a()
            while (low < high) {
                val mid = (low + high) / 2
                // Find the start of the line containing `mid`
                var lineStart = mid
                // This scan may stop at -1; the increment then makes lineStart 0 for the first
                // line.
                while (lineStart > -1 && bytesRef.d(lineStart) != '\n'.code.toByte()) {
                    lineStart--
                }
                lineStart++
                // Find the end of this line
                var lineEnd = lineStart + 1
                while (bytesRef.d(lineEnd) != '\n'.code.toByte()) {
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
                    val expected = if (expectDot) {
                        expectDot = false
                        '.'.code
                    } else {
                        // Bytes are masked to 0..255, so the comparison is unsigned.
                        patternRows[rowIndex].d(charIndex).toInt() and 0xff
                    }

                    val actual = bytesRef.d(lineStart + currentIndex).toInt() and 0xff
                    cmp = expected - actual
                    if (cmp != 0) {
                        break
                    }
                    currentIndex++
                    charIndex++
                    if (currentIndex == lineLength) {
                        break
                    }
                    if (patternRows[rowIndex].a() == charIndex) {
                        if (rowIndex == patternRows.size - 1) {
                            break
                        }
                        rowIndex++
                        charIndex = -1
                        expectDot = true
                    }
                }
                when {
                    cmp < 0 -> {
                        high = lineStart - 1
                    }
                    cmp > 0 -> {
                        low = lineEnd + 1
                    }
                    else -> {
                        // The prefixes matched, so the shorter remainder sorts first. Example:
                        // line "ab.c" and rows ["ab","c"] leave 0 and 0, so the line is returned.
                        val patternSuffix = lineLength - currentIndex
                        var patternTail = patternRows[rowIndex].a() - charIndex
                        for (i in rowIndex + 1 until patternRows.size) {
                            patternTail += patternRows[i].a()
                        }
                        when {
                            patternTail < patternSuffix -> {
                                high = lineStart - 1
                            }
                            patternTail > patternSuffix -> {
                                low = lineEnd + 1
                            }
                            else -> {
                                val lineBytes = bytesRef.h(lineStart, lineStart + lineLength)
                                return lineBytes.g(zb.a_2.a)
                            }
                        }
                    }
                }
            }
            return null
        }
    }
}

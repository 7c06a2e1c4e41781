package support

import android.os.Handler
import android.os.Looper
import androidx.core.os.HandlerCompat as HandlerFactory

object TextUtil {
    fun checkRadix(radix: Int) {
        if (radix !in 2..36) {
            throw IllegalArgumentException("radix $radix was not in valid range ${2..36}")
        }
    }

    fun charsEqual(c1: Char, c2: Char, ignoreCase: Boolean): Boolean {
        if (c1 == c2) return true
        if (!ignoreCase) return false
        val upper1 = c1.uppercaseChar()
        val upper2 = c2.uppercaseChar()
        return upper1 == upper2 ||
                upper1.lowercaseChar() == upper2.lowercaseChar()
    }

    @Volatile
    @JvmField
    var mainHandler: Handler? = null

    // Lazily creates the shared main-looper handler with double-checked locking.
    fun mainThreadHandler(): Handler {
        mainHandler?.let { return it }
        synchronized(TextUtil::class.java) {
            if (mainHandler == null) {
                mainHandler = HandlerFactory.createAsync(Looper.getMainLooper())
            }
        }
        return mainHandler!!
    }

    fun isWhitespaceChar(char: Char): Boolean =
        Character.isWhitespace(char) || Character.isSpaceChar(char)

    fun capitalizeChar(char: Char): String {
        val uppercase = char.toString().uppercase()
        return when {
            uppercase.length > 1 -> {
                if (char == 'ŉ') uppercase 
                else uppercase.first() + uppercase.substring(1).lowercase()
            }
            else -> char.titlecaseChar().toString()
        }
    }

    // Adds the int pair packed in [b] to the float pair packed in [a]; high half is x, low half is y.
    fun addPackedFloatPairs(a: Long, b: Long): Long {
        val x = Float.fromBits((a shr 32).toInt()) + (b shr 32).toInt()
        val y = Float.fromBits((a and 0xffffffffL).toInt()) + (b and 0xffffffffL).toInt()
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }

    // Rounds both packed floats and packs them as ints in the same halves.
    fun roundPackedFloatPair(packedValue: Long): Long {
        val roundedX = Math.round(Float.fromBits((packedValue shr 32).toInt()))
        val roundedY = Math.round(Float.fromBits((packedValue and 0xffffffffL).toInt()))
        return (roundedY.toLong() and 0xffffffffL) or (roundedX.toLong() shl 32)
    }
}

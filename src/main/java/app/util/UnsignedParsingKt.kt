package app.util

import support.TextUtil as CharChecks

@JvmField
var sharedInstance: Any? = null

/** Re-packs two floats stored as raw bits in the high and low halves of [bits]. */
fun normalizeFloatBits(bits: Long): Long {
    // Arithmetic shift; the sign bits it brings in are dropped by toInt below.
    val reAsInt = bits shr 32
    val imAsInt = bits and 0xFFFFFFFFL
    val renormalizedRe = java.lang.Float.floatToRawIntBits(Float.fromBits(reAsInt.toInt())).toLong()
    val renormalizedIm = java.lang.Float.floatToRawIntBits(Float.fromBits(imAsInt.toInt())).toLong()
    // Masking stops the sign-extended low half from overwriting the high half.
    return renormalizedIm and 0xFFFFFFFFL or (renormalizedRe shl 32)
}

/** Parses this decimal string as an unsigned int, or returns null if it is not a valid value. */
fun String.parseUnsignedInt(): UInt? {
    CharChecks.checkRadix(10)

    val len = length
    if (len == 0) return null

    val start: Int
    val firstChar = this[0]
    // Only a single leading '+' is accepted; '-' or a lone '+' yields null.
    if (firstChar < '0') {
        if (len == 1 || firstChar != '+') return null

        start = 1
    } else {
        start = 0
    }

    // The bound is first checked loosely and narrowed to the exact decimal limit on demand.
    var limitBeforeMul = 119304647u
    var result = 0u
    var index = start
    while (index < len) {
        // Character.digit also accepts non-ASCII Unicode digits.
        val digit = Character.digit(this[index].code, 10)
        if (digit < 0) return null
        // The bound is raised once to UInt.MAX_VALUE / 10 (429496729); exceeding it after that
        // means the next multiply would overflow.
        if (result > limitBeforeMul) {
            if (limitBeforeMul != 119304647u) return null
            limitBeforeMul = UInt.MAX_VALUE / 10u
            if (result > limitBeforeMul) return null
        }
        val beforeAdding = result * 10u
        result = beforeAdding + digit.toUInt()
        // Catches wrap on the last digit: "4294967296" gives 4294967290 + 6, which wraps to 0.
        if (result < beforeAdding) return null
        index++
    }
    return result
}

/** Parses this decimal string as an unsigned long, or returns null if it is not a valid value. */
fun String.parseUnsignedLong(): ULong? {
    CharChecks.checkRadix(10)

    val len = length
    if (len == 0) return null

    val start: Int
    val firstChar = this[0]
    if (firstChar < '0') {
        if (len == 1 || firstChar != '+') return null

        start = 1
    } else {
        start = 0
    }

    val radix = 10uL
    // The bound is first checked loosely and narrowed to the exact decimal limit on demand.
    var limitBeforeMul = 512409557603043100uL
    var result: ULong = 0uL
    var index = start
    while (index < len) {
        val digit = Character.digit(this[index].code, 10)
        if (digit < 0) return null
        // Same one-time narrowing as the int version, to ULong.MAX_VALUE / 10.
        if (result > limitBeforeMul) {
            if (limitBeforeMul != 512409557603043100uL) return null
            limitBeforeMul = ULong.MAX_VALUE / radix
            if (result > limitBeforeMul) return null
        }
        val beforeAdding = result * radix
        result = beforeAdding + digit.toULong()
        if (result < beforeAdding) return null
        index++
    }
    return result
}

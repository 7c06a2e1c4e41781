/*
 * Keeps no state: isValid checks only the PIN's shape, and hash turns a salt and PIN into a
 * 64-character lowercase hex digest.
 */
package app.support

import java.security.MessageDigest

/**
 * Checks and hashes the 4-digit app-lock PIN. The stored form, "salt:hash", is built by the
 * callers; the salt is a Base64 string of 16 random bytes.
 */
object PinValidator {
    /** Exactly four ASCII digits. */
    fun isValid(pin: String): Boolean = pin.length == 4 && pin.all { it in '0'..'9' }

    /** SHA-256 of the salt, a colon and the PIN, as lowercase hex; the same inputs give the same hash. */
    fun hash(pin: String, salt: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest("$salt:$pin".toByteArray(Charsets.UTF_8))
        // Masking turns each signed byte into 0..255, so every byte prints as exactly two hex
        // digits.
        return digest.joinToString("") { "%02x".format(it.toInt() and 0xff) }
    }
}

/*
 * Keeps a Context in a public JVM field that Java code reads directly. The byte constructor
 * ignores its byte and builds the same object as the one-argument constructor. The static helper
 * returns androidx.core's fingerprint manager for whatever context it is given.
 */
package injection

import android.content.Context
import androidx.core.hardware.fingerprint.FingerprintManagerCompat

/**
 * Holds a Context for the biometric check: built with the context alone it is the check's injector,
 * built with a marker byte it stands for the fingerprint manager wrapper (the shrinker merged the
 * two library classes, as both keep only a context).
 */
class ContextHolder(@JvmField val context: Context) {
    constructor(context: Context, marker: Byte) : this(context)

    companion object {
        /** The fingerprint manager for [context], through androidx.core's public wrapper. */
        @JvmStatic
        fun fingerprintManager(context: Context): FingerprintManagerCompat? = FingerprintManagerCompat.from(context)
    }
}

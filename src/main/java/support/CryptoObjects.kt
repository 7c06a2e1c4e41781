/*
 * Builds a placeholder CryptoObject for biometric checks and converts androidx CryptoObjects to
 * the platform's own class. createFake runs a fixed chain: it opens the key store, generates an
 * AES key, reads that key back and initialises a cipher. Any failure along the chain turns the
 * whole result into null. wrap needs no key store and copies over the first crypto primitive it
 * finds.
 */
package support

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Log
import androidx.biometric.BiometricPrompt
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

/**
 * Crypto objects for the biometric check, as androidx.biometric makes them (its helper is
 * package-private): a placeholder cipher object, and its platform form for the API 29 reflective
 * canAuthenticate(CryptoObject) call.
 */
object CryptoObjects {
    /**
     * A crypto object around an AES/CBC cipher whose key lives in the Android key store under
     * "androidxBiometric"; null, with a warning logged, when the key store cannot make one.
     */
    @JvmStatic
    fun createFake(): BiometricPrompt.CryptoObject? =
        try {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            // The Android key store takes no stream or password, so null loads it.
            keyStore.load(null)
            val keySpec = KeyGenParameterSpec.Builder(
                "androidxBiometric",
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
            )
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .build()
            val keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
            keyGenerator.init(keySpec)
            // The returned key is dropped; the next step reads it back from the store by alias.
            keyGenerator.generateKey()
            // If the entry is not a SecretKey the cast throws, and the catch below turns that into
            // null.
            val key = keyStore.getKey("androidxBiometric", null) as SecretKey
            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            // No IV is given, so the cipher generates its own for encryption.
            cipher.init(Cipher.ENCRYPT_MODE, key)
            BiometricPrompt.CryptoObject(cipher)
        } catch (e: Exception) {
            Log.w("CryptoObjectUtils", "Failed to create fake crypto object.", e)
            null
        }

    /** The platform crypto object holding the same cipher, signature or MAC; null for none. */
    @JvmStatic
    fun wrap(cryptoObject: BiometricPrompt.CryptoObject?): android.hardware.biometrics.BiometricPrompt.CryptoObject? {
        if (cryptoObject == null) {
            return null
        }
        val cipher = cryptoObject.cipher
        // Checked in the order cipher, signature, MAC; the first non-null one is carried over.
        if (cipher != null) {
            return android.hardware.biometrics.BiometricPrompt.CryptoObject(cipher)
        }
        val signature = cryptoObject.signature
        if (signature != null) {
            return android.hardware.biometrics.BiometricPrompt.CryptoObject(signature)
        }
        val mac = cryptoObject.mac
        if (mac != null) {
            return android.hardware.biometrics.BiometricPrompt.CryptoObject(mac)
        }
        return null
    }
}

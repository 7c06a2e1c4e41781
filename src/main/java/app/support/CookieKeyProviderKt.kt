/*
 * Fetches the single AES key that protects the cookie store, or creates it, under one fixed alias
 * in the Android key store. Once the key exists, later calls return that stored key.
 */
package app.support

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyStore
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

// Returns the cookie store key from the Android key store, creating an AES/GCM key on first use.
fun getOrCreateSecretKey(): SecretKey {
    // The Android key store has to be loaded, with a null parameter, before any lookup.
    val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
    val existing = keyStore.getKey("waic_cookie_store_key", null) as SecretKey?
    if (existing != null) {
        return existing
    }
    val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
    val keySpec = KeyGenParameterSpec.Builder(
        "waic_cookie_store_key",
        KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
    )
        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
        .setRandomizedEncryptionRequired(true)
        .build()
    keyGenerator.init(keySpec)
    return keyGenerator.generateKey()
}

// Stand-in for the Android key store, a device service that Robolectric doesn't have: a JCA
// provider named "AndroidKeyStore" that keeps the keys it generates in memory, under their alias.
// It serves the two things the app asks of it: KeyStore "AndroidKeyStore" (load, getKey,
// containsAlias, deleteEntry) and KeyGenerator AES initialised with a KeyGenParameterSpec. The
// keys are plain AES keys made by the JDK, so javax.crypto's own AES/GCM cipher uses them.
package stubs

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

class AndroidKeyStoreStandIn : Provider("AndroidKeyStore", "1.0", "In-memory stand-in for the Android key store") {
    init {
        putService(object : Service(this, "KeyStore", "AndroidKeyStore", Store::class.java.name, null, null) {
            override fun newInstance(constructorParameter: Any?): Any = Store()
        })
        putService(object : Service(this, "KeyGenerator", "AES", Generator::class.java.name, null, null) {
            override fun newInstance(constructorParameter: Any?): Any = Generator()
        })
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * Gives the moment of the call, not when the key was made, unlike the Android key store,
         * which keeps each entry's creation date.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException("encoded key entries")
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) =
            throw UnsupportedOperationException("certificate entries")
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    class Generator : KeyGeneratorSpi() {
        private var alias: String? = null
        private var size = 256

        override fun engineInit(random: SecureRandom?) {
            throw IllegalStateException("the Android key store needs a KeyGenParameterSpec")
        }
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // Read by name: the provider outlives one Robolectric sandbox, whose KeyGenParameterSpec
            // class may differ from the next one's.
            val spec = params ?: throw IllegalArgumentException("a KeyGenParameterSpec is needed")
            alias = spec.javaClass.getMethod("getKeystoreAlias").invoke(spec) as String
            // Only the alias and size are read from the spec; purposes, block modes and paddings
            // are ignored, whereas the Android key store records them and refuses cipher uses the
            // spec did not allow.
            val keySize = spec.javaClass.getMethod("getKeySize").invoke(spec) as Int
            if (keySize > 0) size = keySize
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) = engineInit(random)
        override fun engineGenerateKey(): SecretKey {
            val key = KeyGenerator.getInstance("AES", "SunJCE").apply { init(size) }.generateKey()
            keys[alias ?: error("not initialised")] = key
            return key
        }
    }

    companion object {
        private val keys = ConcurrentHashMap<String, SecretKey>()

        /** Registers the stand-in once, for the JVM the tests run in. */
        @JvmStatic
        fun install() {
            if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(AndroidKeyStoreStandIn())
        }
    }
}

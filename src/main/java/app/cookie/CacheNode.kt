/*
 * Implements several unrelated roles in one class: the constructor sets kind and fills the untyped
 * slots first, second and third, and every method casts those slots to the types its role needs.
 * Calling a method on an instance built for another role therefore fails with a
 * ClassCastException. The largest roles are a cookie store, a biometric availability check and a
 * camera output-size lookup. The cookie store keeps cookies in a LinkedHashMap keyed by name,
 * domain and path and writes them encrypted to SharedPreferences after each change. The biometric
 * check branches on SDK level, and the output-size lookup caches per-format results after applying
 * device-specific additions and exclusions. Smaller roles encode values as request bodies, forward
 * API calls, cache a locale list, store per-thread values and react to future success or failure.
 */
package app.cookie

import androidx.compose.foundation.text.KeyboardActions as KeyActions
import adapters.TargetHolder
import android.content.Context
import android.content.SharedPreferences
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.hardware.camera2.params.StreamConfigurationMap
import android.os.Build
import android.os.Handler
import android.os.LocaleList
import android.os.Looper
import android.util.Base64
import android.util.Log
import android.util.Size
import android.view.View
import androidx.camera.camera2.internal.compat.quirk.ExcludedSupportedSizesQuirk
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk
import app.model.AdminApi
import com.ralmelor.waic.android.R
import compat.OutputSizeFixer
import compat.ProviderTask
import compat.StreamMapHolder
import android.view.inputmethod.InputMethodManager
import retrofit2.Converter as ValueConverter
import androidx.camera.core.Logger as CameraLog
import androidx.camera.core.CameraX as CameraRuntime
import core.StreamEndpoint
import app.core.APIManager
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks as QuirkRegistry
import okio.ByteString.Companion.encodeUtf8
import androidx.camera.core.impl.utils.InterruptedRuntimeException
import androidx.compose.ui.focus.FocusManager as FocusController
import androidx.compose.ui.focus.FocusDirection
import androidx.camera.core.impl.utils.futures.Futures as ImmediateResult
import androidx.camera.core.impl.utils.futures.FutureCallback as ResultCallback
import androidx.compose.runtime.State as NodeState
import java.io.InputStream as InputHandle
import java.io.OutputStream as OutputHandle
import okhttp3.internal.toCanonicalHost
import okhttp3.MediaType as ContentType
import okhttp3.CookieJar as CookieStore
import okhttp3.Cookie as HttpCookie
import okhttp3.MultipartBody as MultipartTypes
import okhttp3.HttpUrl as Url
import injection.ContextHolder
import okio.Sink as DataSink
import okio.Source as DataSource
import okio.source
import io.StreamPair
import androidx.compose.ui.platform.SoftwareKeyboardController as KeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController as KeyboardControllerImpl
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.StringFormat
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import androidx.compose.ui.text.intl.Locale as LocaleItem
import androidx.compose.ui.text.intl.LocaleList as Locales
import locks.LockToken
import com.google.common.util.concurrent.ListenableFuture as PendingResult
import androidx.camera.core.impl.CameraInfoInternal as EffectProcessor
import androidx.camera.core.impl.CameraCaptureCallback as ProcessingItem
import provider.CameraProviderState
import quirks.CameraIdHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry.Entry as Registrable
import app.network.HttpClientHolder as RequestRunner
import app.network.StoredCookie
import androidx.collection.MutableScatterMap as ProviderMap
import scheduling.DeviceExecutors
import scheduling.TimeoutTask
import session.CaptureSession
import androidx.compose.runtime.State as StateHolder
import support.AuthenticatorChecks
import support.CryptoObjects
import okhttp3.RequestBody.Companion.toRequestBody
import androidx.core.util.Preconditions as StateChecks
import okio.sink
import app.support.getOrCreateSecretKey as cookieSecretKey
import threads.MainThread
import threads.ThreadIds
import threads.ThreadMap
import androidx.camera.core.impl.utils.ContextUtil as ContextHelper
import androidx.camera.core.impl.utils.Threads as ThreadChecks
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.UUID
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec

/**
 * Shared holder for several small roles; [kind] selects which role an instance plays
 * and how [first], [second] and [third] are interpreted.
 */
@Suppress("UNCHECKED_CAST")
class CacheNode : ValueConverter<Any?, Any?>, ResultCallback<Void?>, CookieStore, StreamPair, Registrable {

    /**
     * Fixed at construction; only onSuccess and onFailure read it, to choose between the
     * camera-provider branch for 10 and the capture-session branch for every other value.
     */
    @JvmField
    val kind: Int

    /**
     * Role-dependent slot, for example the Json instance for the cookie store, the boundary bytes
     * for the multipart layout, or the AtomicReference of per-thread values for kind 16.
     */
    @JvmField
    var first: Any? = null

    /**
     * Role-dependent slot, for example the SharedPreferences for the cookie store, the platform
     * BiometricManager for kind 1, or the lock object for kind 16.
     */
    @JvmField
    var second: Any? = null

    /**
     * Role-dependent slot, for example the cookie map, the per-format size cache, the main-thread
     * value for kind 16, or the captured state value for kind 13.
     */
    @JvmField
    var third: Any? = null

    /**
     * Stores the slots without any checks, so the caller must pass values whose types match the
     * methods it will call for that kind.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Only meaningful for kind 19, where the constructor wraps the endpoint's input stream as an
     * okio source in third.
     */
    override fun source(): DataSource = third as DataSource

    /**
     * Only meaningful for kind 19, where the constructor wraps the endpoint's output stream as an
     * okio sink in second.
     */
    override fun sink(): DataSink = second as DataSink

    /**
     * Replaces any stored cookie with the same name|domain|path key and treats an already-expired
     * cookie as a deletion, so a server can remove a cookie by sending it with a past expiry. It
     * is synchronized on the instance, like loadForRequest and clear, so map changes from
     * concurrent calls do not interleave.
     */
    @Synchronized
    override fun saveFromResponse(url: Url, cookies: List<HttpCookie>) {
        val now = System.currentTimeMillis()
        for (cookie in cookies) {
            val key = cookieKey(cookie)
            // Uses <= so a cookie whose expiry equals the current millisecond is removed rather
            // than stored.
            if (cookie.expiresAt <= now) {
                (third as LinkedHashMap<String, HttpCookie>).remove(key)
                continue
            }
            (third as LinkedHashMap<String, HttpCookie>)[key] = cookie
        }
        // Writes the whole map after every response, even one with no cookies, so the stored copy
        // mirrors memory; cipher or key errors thrown by persist are not caught here and reach the
        // caller.
        persist()
    }

    /**
     * Prunes expired entries in place before matching, so expiry is enforced at read time as well
     * as at save time.
     */
    @Synchronized
    override fun loadForRequest(url: Url): List<HttpCookie> {
        val now = System.currentTimeMillis()
        // Removing through the iterator lets entries be dropped while walking the map without a
        // ConcurrentModificationException.
        val iterator = (third as LinkedHashMap<String, HttpCookie>).entries.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().value.expiresAt <= now) {
                iterator.remove()
            }
        }
        // Persists on every load, even when nothing was pruned.
        persist()
        // Matching against the URL is left to Cookie.matches; the LinkedHashMap's insertion order
        // decides the order of the returned list.
        return (third as LinkedHashMap<String, HttpCookie>).values.filter { it.matches(url) }
    }

    /**
     * Expects the kind-1 layout: the ContextHolder in first, the platform BiometricManager or null
     * in second, and a fingerprint ContextHolder or null in third. On SDK 30 and above it defers
     * entirely to the platform. Below that it first validates the authenticator mask, then checks
     * the keyguard and device credential, and finally falls back to per-SDK biometric or
     * fingerprint checks.
     */
    fun canAuthenticate(authenticators: Int): Int {
        val injector = first as ContextHolder
        val sdk = Build.VERSION.SDK_INT
        // From SDK 30 the platform call takes the mask directly, so none of the compatibility
        // logic below runs.
        if (sdk >= 30) {
            val manager = second as BiometricManager?
            if (manager == null) {
                Log.e("BiometricManager", "Failure in canAuthenticate(). BiometricManager was null.")
                // A missing manager yields code 1 instead of throwing.
                return 1
            }
            return Api30Calls.canAuthenticate(manager, authenticators)
        }
        val supported: Boolean
        // Below SDK 30 only a fixed set of masks passes. 15, 255, 0 and 33023 (32768 | 255) always
        // pass, and 32783 (32768 | 15) passes only below SDK 28. 32768 alone needs SDK 30, which
        // this branch never reaches, so it always fails here.
        if (authenticators != 15 && authenticators != 255) {
            if (authenticators != 32768) {
                if (authenticators != 32783) {
                    supported = authenticators == 33023 || authenticators == 0
                } else {
                    val level = Build.VERSION.SDK_INT
                    supported = level < 28 || level > 29
                }
            } else {
                supported = Build.VERSION.SDK_INT >= 30
            }
        } else {
            supported = true
        }
        if (!supported) {
            // Rejected masks return -2 before any hardware or keyguard query.
            return -2
        }
        // A mask of 0 skips every check and ends at the final 12, as does a missing
        // KeyguardManager.
        if (authenticators != 0) {
            val context = injector.context
            if (KeyguardCalls.keyguardManager(context) != null) {
                // When the mask allows device credential, the answer depends only on the keyguard:
                // 0 when it is secure, 11 when it is not; biometrics are not consulted.
                val credentialAllowed = AuthenticatorChecks.isDeviceCredentialAllowed(authenticators)
                var result = 0
                if (credentialAllowed) {
                    val keyguard = KeyguardCalls.keyguardManager(context)
                    if (keyguard != null && KeyguardCalls.isDeviceSecure(keyguard)) {
                        return 0
                    }
                    return 11
                }
                // On SDK 29 the platform manager exists but its plain canAuthenticate takes no
                // mask, so the code separates the 255 case from other masks.
                if (sdk == 29) {
                    // Example: mask 255 gives 255 & 0xff = 255 and goes straight to the platform
                    // check, while mask 15 gives 15 and continues to the reflective crypto-object
                    // probe.
                    if ((authenticators and 0xff) == 255) {
                        val manager = second as BiometricManager?
                        if (manager == null) {
                            Log.e("BiometricManager", "Failure in canAuthenticate(). BiometricManager was null.")
                            return 1
                        }
                        return Api29Calls.canAuthenticate(manager)
                    }
                    // Looks up a canAuthenticate overload taking a CryptoObject through
                    // reflection; when found and invoked with the wrapped object from
                    // CryptoObjects, an Int result is returned directly.
                    val method: Method? = Api29Calls.canAuthenticateWithCryptoMethod()
                    if (method != null) {
                        val cryptoObject: BiometricPrompt.CryptoObject? = CryptoObjects.wrap(CryptoObjects.createFake())
                        if (cryptoObject != null) {
                            try {
                                // Reflection failures and non-Int results are logged and fall
                                // through to the plain check below instead of propagating.
                                val value = method.invoke(second as BiometricManager?, cryptoObject)
                                if (value is Int) {
                                    return value
                                }
                                Log.w("BiometricManager", "Invalid return type for canAuthenticate(CryptoObject).")
                            } catch (e: IllegalAccessException) {
                                Log.w("BiometricManager", "Failed to invoke canAuthenticate(CryptoObject).", e)
                            } catch (e: IllegalArgumentException) {
                                Log.w("BiometricManager", "Failed to invoke canAuthenticate(CryptoObject).", e)
                            } catch (e: InvocationTargetException) {
                                Log.w("BiometricManager", "Failed to invoke canAuthenticate(CryptoObject).", e)
                            }
                        }
                    }
                    // Fallback used when the reflective probe is unavailable, could not build its
                    // crypto object, or failed.
                    val manager = second as BiometricManager?
                    var status: Int
                    if (manager == null) {
                        Log.e("BiometricManager", "Failure in canAuthenticate(). BiometricManager was null.")
                        status = 1
                    } else {
                        status = Api29Calls.canAuthenticate(manager)
                    }
                    val model: String? = Build.MODEL
                    // Some devices are known to only offer strong biometrics.
                    var assumeStrong = false
                    if (Build.VERSION.SDK_INT < 30 && model != null) {
                        // Models listed in the assume_strong_biometrics_models resource keep the
                        // platform status unchanged; the SDK_INT < 30 test always holds here
                        // because this path only runs on SDK 29.
                        val models = context.resources.getStringArray(R.array.assume_strong_biometrics_models)
                        for (candidate in models) {
                            if (model == candidate) {
                                assumeStrong = true
                                break
                            }
                        }
                    }
                    // For other models a success status is cross-checked. Without a secure
                    // keyguard the fingerprint result replaces it; with one, the result stays 0 if
                    // the fingerprint check succeeds and becomes -1 otherwise. Any non-zero status
                    // is returned unchanged.
                    if (!assumeStrong && status == 0) {
                        val keyguard = KeyguardCalls.keyguardManager(injector.context)
                        if (keyguard == null || !KeyguardCalls.isDeviceSecure(keyguard)) {
                            result = canAuthenticateWithFingerprint()
                        } else if (canAuthenticateWithFingerprint() != 0) {
                            result = -1
                        }
                        status = result
                    }
                    return status
                }
                // Below SDK 28 only the fingerprint path is used.
                if (sdk != 28) {
                    return canAuthenticateWithFingerprint()
                }
                // On SDK 28, a device without the fingerprint feature falls through to 12. With
                // the feature and a secure keyguard, any fingerprint failure turns into -1;
                // without a secure keyguard the fingerprint result is returned as is.
                if (context != null && context.packageManager != null && PackageCalls.hasFingerprint(context.packageManager)) {
                    val keyguard = KeyguardCalls.keyguardManager(injector.context)
                    if (keyguard == null || !KeyguardCalls.isDeviceSecure(keyguard)) {
                        return canAuthenticateWithFingerprint()
                    }
                    if (canAuthenticateWithFingerprint() == 0) {
                        return 0
                    }
                    return -1
                }
            }
        }
        // Reached for mask 0, for a missing KeyguardManager, or on SDK 28 without fingerprint
        // hardware.
        return 12
    }

    /**
     * Reads the fingerprint ContextHolder from third, which the kind-1 constructor sets only on
     * SDK 29 and lower. It returns 1 when that holder is absent, 12 without a manager or hardware,
     * 11 with hardware but no enrolled fingerprints, and 0 otherwise.
     */
    fun canAuthenticateWithFingerprint(): Int {
        val injector = third as ContextHolder?
        if (injector == null) {
            Log.e("BiometricManager", "Failure in canAuthenticate(). FingerprintManager was null.")
            return 1
        }
        val context = injector.context
        val manager = ContextHolder.fingerprintManager(context)
        if (manager != null && manager.isHardwareDetected) {
            // The enrolment check runs only after hardware is confirmed, so 11 always implies
            // detected hardware.
            val enrolledManager = ContextHolder.fingerprintManager(context)
            if (enrolledManager != null && enrolledManager.hasEnrolledFingerprints()) {
                return 0
            }
            return 11
        }
        return 12
    }

    /**
     * For kind 10 it records the CameraX instance and an application context on the provider
     * state. Every other kind treats this as a capture-session callback and clears the session's
     * pending future reference.
     */
    override fun onSuccess(result: Void?) {
        when (kind) {
            10 -> {
                val provider = first as CameraProviderState
                provider.cameraX = second as CameraRuntime?
                provider.context = ContextHelper.getApplicationContext(third as Context)
            }
            else -> {
                (third as CaptureSession).pendingFuture = null
            }
        }
    }

    /**
     * Empties the in-memory map and removes the stored entry under the instance lock; apply writes
     * to disk asynchronously and does not report failure.
     */
    @Synchronized
    fun clear() {
        (third as LinkedHashMap<*, *>).clear()
        // Must remove the same "cookies" key that persist writes and the cookie constructor reads.
        val editor = (second as SharedPreferences).edit()
        editor.remove("cookies")
        editor.apply()
    }

    /**
     * Kind-18 forwarding: builds a new APIManager from the base URL, API and runner on each call
     * and returns its fetchEmbedToken result. Any null argument throws NullPointerException before
     * fetchEmbedToken is called.
     */
    suspend fun submit(firstValue: String?, secondValue: String?, thirdValue: String?, fourthValue: String?): Result<Any?> =
        APIManager(first as String, second as AdminApi, third as RequestRunner)
            .fetchEmbedToken(firstValue!!, secondValue!!, thirdValue!!, fourthValue!!)

    /**
     * Kind-16 per-thread value. The main thread reads the plain slot third, while other threads
     * look up their id in the ThreadMap held by the AtomicReference in first. Reads take no lock
     * and use whichever map the reference holds at that moment.
     */
    fun get(): Any? {
        val threadId = ThreadIds.currentThreadId()
        if (threadId == MainThread.id) {
            return third
        }
        val map = (first as AtomicReference<ThreadMap>).get()
        val index = map.find(threadId)
        // A non-negative index from find is used as the slot in the map's values array.
        if (index >= 0) {
            return map.values[index]
        }
        // A thread with no entry gets null, which cannot be told apart from a stored null.
        return null
    }

    /**
     * Converts the platform default LocaleList into a Compose locale list and caches it in second,
     * keyed by the identity of the platform list kept in first. A new conversion happens only when
     * LocaleList.getDefault() returns a different object. It synchronizes on the LockToken in
     * third, which only the kind-11 constructor sets.
     */
    fun currentLocales(): Locales {
        val platformLocales = LocaleList.getDefault()
        return synchronized(third as LockToken) {
            val cached = second as Locales?
            if (cached == null || platformLocales !== first as LocaleList?) {
                val size = platformLocales.size()
                val items = ArrayList<LocaleItem>(size)
                for (index in 0 until size) {
                    // Each locale passes through its BCP 47 language tag; for example, English in
                    // the United States becomes LocaleItem("en-US").
                    items.add(LocaleItem(platformLocales.get(index).toLanguageTag()))
                }
                val locales = Locales(items)
                // Both cache slots are updated together inside the lock, so another caller never
                // sees a new platform list paired with an old converted list.
                first = platformLocales
                second = locales
                locales
            } else {
                cached
            }
        }
    }

    /**
     * Reads second like a lateinit property: null means it was never assigned, and the same
     * exception Kotlin raises for an unset lateinit is thrown.
     */
    fun keyboardActions(): KeyActions =
        second as KeyActions?
            ?: throw UninitializedPropertyAccessException("lateinit property keyboardActions has not been initialized")

    /**
     * Kind-9 lookup. For a format already in the cache it returns a copy of the cached array.
     * Otherwise it queries the StreamConfigurationMap, adds device-specific extra sizes, removes
     * device-specific excluded sizes, caches the result and returns a copy. Returning copies keeps
     * callers from altering the cached arrays.
     */
    fun getOutputSizes(format: Int): Array<Size>? {
        val cache = third as HashMap<Int, Array<Size>?>
        var sizes: Array<Size>? = null
        // Only non-empty query results are stored by this method, so a format whose platform
        // answer is null or empty is queried again on every call.
        if (cache.containsKey(format)) {
            if (cache[format] == null) {
                return null
            }
            return cache[format]!!.clone()
        }
        try {
            sizes = ((first as StreamMapHolder).map as StreamConfigurationMap).getOutputSizes(format)
        } catch (e: Throwable) {
            CameraLog.w("StreamConfigurationMapCompat", "Failed to get output sizes for $format", e)
        }
        if (sizes != null && sizes.size != 0) {
            val fixer = second as OutputSizeFixer
            val list = ArrayList(Arrays.asList(*sizes))
            // Extra sizes are added only when an ExtraSupportedOutputSizeQuirk is present; the
            // only listed case adds two sizes for format 34 on one Motorola model.
            if ((fixer.extraQuirk as ExtraSupportedOutputSizeQuirk?) != null) {
                val extraSizes: Array<Size> =
                    if (format == 34 && "motorola".equals(Build.BRAND, ignoreCase = true) &&
                        "moto e5 play".equals(Build.MODEL, ignoreCase = true)
                    ) {
                        arrayOf(Size(1440, 1080), Size(960, 720))
                    } else {
                        arrayOf()
                    }
                if (extraSizes.size > 0) {
                    list.addAll(Arrays.asList(*extraSizes))
                }
            }
            val idHolder = fixer.excludedHelper as CameraIdHolder
            val excluded: List<Size>
            // Exclusions apply only when the device registry reports ExcludedSupportedSizesQuirk.
            // Each branch matches brand and device case-insensitively, sometimes also SDK level or
            // model, then picks sizes by camera id and format.
            if ((QuirkRegistry.get(ExcludedSupportedSizesQuirk::class.java) as ExcludedSupportedSizesQuirk?) == null) {
                excluded = ArrayList()
            } else {
                val cameraId = idHolder.cameraId
                val brand = Build.BRAND
                if ("OnePlus".equals(brand, ignoreCase = true) && "OnePlus6".equals(Build.DEVICE, ignoreCase = true)) {
                    val toExclude = ArrayList<Size>()
                    // Example: camera "0" with format 256 removes 4160x3120 and 4000x3000; any
                    // other camera or format gets an empty list.
                    if (cameraId.equals("0") && format == 256) {
                        toExclude.add(Size(4160, 3120))
                        toExclude.add(Size(4000, 3000))
                    }
                    excluded = toExclude
                } else if ("OnePlus".equals(brand, ignoreCase = true) && "OnePlus6T".equals(Build.DEVICE, ignoreCase = true)) {
                    val toExclude = ArrayList<Size>()
                    if (cameraId.equals("0") && format == 256) {
                        toExclude.add(Size(4160, 3120))
                        toExclude.add(Size(4000, 3000))
                    }
                    excluded = toExclude
                } else if ("HUAWEI".equals(brand, ignoreCase = true) && "HWANE".equals(Build.DEVICE, ignoreCase = true)) {
                    val toExclude = ArrayList<Size>()
                    if (cameraId.equals("0") && (format == 34 || format == 35)) {
                        toExclude.add(Size(720, 720))
                        toExclude.add(Size(400, 400))
                    }
                    excluded = toExclude
                } else if ("SAMSUNG".equals(brand, ignoreCase = true) && "ON7XELTE".equals(Build.DEVICE, ignoreCase = true) && Build.VERSION.SDK_INT >= 27) {
                    val toExclude = ArrayList<Size>()
                    if (cameraId.equals("0")) {
                        // For camera "0", format 34 excludes eight sizes and format 35 seven (the
                        // same list without 4128x3096); any other format excludes none.
                        if (format != 34) {
                            if (format == 35) {
                                toExclude.add(Size(4128, 2322))
                                toExclude.add(Size(3088, 3088))
                                toExclude.add(Size(3264, 2448))
                                toExclude.add(Size(3264, 1836))
                                toExclude.add(Size(2048, 1536))
                                toExclude.add(Size(2048, 1152))
                                toExclude.add(Size(1920, 1080))
                            }
                        } else {
                            toExclude.add(Size(4128, 3096))
                            toExclude.add(Size(4128, 2322))
                            toExclude.add(Size(3088, 3088))
                            toExclude.add(Size(3264, 2448))
                            toExclude.add(Size(3264, 1836))
                            toExclude.add(Size(2048, 1536))
                            toExclude.add(Size(2048, 1152))
                            toExclude.add(Size(1920, 1080))
                        }
                    } else if (cameraId.equals("1") && (format == 34 || format == 35)) {
                        toExclude.add(Size(3264, 2448))
                        toExclude.add(Size(3264, 1836))
                        toExclude.add(Size(2448, 2448))
                        toExclude.add(Size(1920, 1920))
                        toExclude.add(Size(2048, 1536))
                        toExclude.add(Size(2048, 1152))
                        toExclude.add(Size(1920, 1080))
                    }
                    excluded = toExclude
                } else if ("SAMSUNG".equals(brand, ignoreCase = true) && "J7XELTE".equals(Build.DEVICE, ignoreCase = true) && Build.VERSION.SDK_INT >= 27) {
                    val toExclude = ArrayList<Size>()
                    if (cameraId.equals("0")) {
                        if (format != 34) {
                            if (format == 35) {
                                toExclude.add(Size(2048, 1536))
                                toExclude.add(Size(2048, 1152))
                                toExclude.add(Size(1920, 1080))
                            }
                        } else {
                            toExclude.add(Size(4128, 3096))
                            toExclude.add(Size(4128, 2322))
                            toExclude.add(Size(3088, 3088))
                            toExclude.add(Size(3264, 2448))
                            toExclude.add(Size(3264, 1836))
                            toExclude.add(Size(2048, 1536))
                            toExclude.add(Size(2048, 1152))
                            toExclude.add(Size(1920, 1080))
                        }
                    } else if (cameraId.equals("1") && (format == 34 || format == 35)) {
                        toExclude.add(Size(2576, 1932))
                        toExclude.add(Size(2560, 1440))
                        toExclude.add(Size(1920, 1920))
                        toExclude.add(Size(2048, 1536))
                        toExclude.add(Size(2048, 1152))
                        toExclude.add(Size(1920, 1080))
                    }
                    excluded = toExclude
                } else if (!"REDMI".equals(brand, ignoreCase = true) || !"joyeuse".equals(Build.DEVICE, ignoreCase = true)) {
                    // Requires the upper-cased model to contain SM-A057 in addition to the brand
                    // and device match; exclusions here depend only on format, not on camera id.
                    if ("SAMSUNG".equals(brand, ignoreCase = true) && "a05s".equals(Build.DEVICE, ignoreCase = true) && Build.MODEL.uppercase().contains("SM-A057")) {
                        val toExclude = ArrayList<Size>()
                        // Assigning before filling works because excluded and toExclude refer to
                        // the same ArrayList.
                        excluded = toExclude
                        if (format == 35) {
                            toExclude.add(Size(3840, 2160))
                            toExclude.add(Size(3264, 2448))
                            toExclude.add(Size(3200, 2400))
                            toExclude.add(Size(2688, 1512))
                            toExclude.add(Size(2592, 1944))
                            toExclude.add(Size(2592, 1940))
                            toExclude.add(Size(1920, 1440))
                        }
                    } else if ("Nokia".equals(brand, ignoreCase = true) && ("B2N".equals(Build.DEVICE, ignoreCase = true) || "B2N_sprout".equals(Build.DEVICE, ignoreCase = true))) {
                        val toExclude = ArrayList<Size>()
                        excluded = toExclude
                        if (format == 35) {
                            toExclude.add(Size(4032, 3024))
                            toExclude.add(Size(4000, 3000))
                            toExclude.add(Size(3264, 2448))
                            toExclude.add(Size(3200, 2400))
                            toExclude.add(Size(3024, 3024))
                            toExclude.add(Size(2976, 2976))
                            toExclude.add(Size(2448, 2448))
                        }
                    } else {
                        // The quirk is reported but no branch matches this device, so nothing is
                        // excluded.
                        CameraLog.w(
                            "ExcludedSupportedSizesQuirk",
                            "Cannot retrieve list of supported sizes to exclude on this device."
                        )
                        excluded = Collections.emptyList()
                    }
                } else {
                    val toExclude = ArrayList<Size>()
                    // Only for REDMI joyeuse: camera "0" with format 256 drops 9280x6944.
                    if (cameraId.equals("0") && format == 256) {
                        toExclude.add(Size(9280, 6944))
                    }
                    excluded = toExclude
                }
            }
            if (!excluded.isEmpty()) {
                // removeAll relies on Size equality by width and height, so every listed size is
                // removed wherever it appears.
                list.removeAll(excluded)
            }
            // An empty list after exclusion is logged but still cached and returned as an empty
            // array, unlike an empty platform result.
            if (list.isEmpty()) {
                CameraLog.w("OutputSizesCorrector", "Sizes array becomes empty after excluding problematic output sizes.")
            }
            val corrected = list.toTypedArray()
            // The cache keeps its own array, and each caller gets a separate clone of it.
            cache[format] = corrected
            return corrected.clone()
        }
        CameraLog.w("StreamConfigurationMapCompat", "Retrieved output sizes array is null or empty for format $format")
        // Null or empty platform results are returned as they are and are not cached.
        return sizes
    }

    /**
     * For kind 10 it runs a ProviderTask on the main thread, then shuts down CameraX if one was
     * stored, and resets the provider's futures, camera map and observer set under its lock. Every
     * other kind clears the session's pending future and unregisters each pending capture callback
     * from the processor held in second.
     */
    override fun onFailure(error: Throwable) {
        when (kind) {
            10 -> {
                val provider = first as CameraProviderState
                val task = ProviderTask(1, provider)
                // Runs inline on the main thread. From any other thread it posts to the main
                // looper and blocks on a latch, so the task finishes before the shutdown below
                // starts.
                if (ThreadChecks.isMainThread()) {
                    task.run()
                } else {
                    val latch = CountDownLatch(1)
                    // post returns false when the message cannot be queued; checkState turns that
                    // into an exception instead of waiting on a latch that nothing would release.
                    StateChecks.checkState(
                        Handler(Looper.getMainLooper()).post { try { task.run() } finally { latch.countDown() } },
                        "Unable to post to main thread"
                    )
                    try {
                        // After 30000 ms without the task finishing it throws
                        // IllegalStateException; an interrupt while waiting is rethrown unchecked
                        // as InterruptedRuntimeException.
                        if (!latch.await(30000L, TimeUnit.MILLISECONDS)) {
                            throw IllegalStateException("Timeout to wait main thread execution")
                        }
                    } catch (e: InterruptedException) {
                        throw InterruptedRuntimeException(e)
                    }
                }
                val cameraX = provider.cameraX as CameraRuntime?
                val future: PendingResult<Void?>
                if (cameraX != null) {
                    // CameraX.shutdown(): pending retry callbacks are removed first, so no retry
                    // starts again after the shutdown begins.
                    // State 0 goes straight to 5 with an immediate result. State 1 cannot be
                    // shut down and throws. States 2 and 3 move to 5, release the worker and
                    // start a new shutdown future. Any other state reuses the existing
                    // shutdown future, which must then be non-null.
                    future = cameraX.shutdown()
                } else {
                    // Without a CameraX instance the shutdown future is an already completed one,
                    // so anything waiting on it proceeds at once.
                    future = ImmediateResult.immediateFuture(null)
                }
                // The futures and collections are reset together under the provider lock; cameraX
                // and context are cleared afterwards, outside the lock.
                synchronized(provider.lock) {
                    provider.initializeFuture = null
                    provider.shutdownFuture = future
                    (provider.cameras as HashMap<*, *>).clear()
                    (provider.observers as HashSet<*>).clear()
                }
                provider.cameraX = null
                provider.context = null
            }
            else -> {
                (third as CaptureSession).pendingFuture = null
                // Callbacks are removed one by one and the list is then cleared, so a repeated
                // failure call finds it empty and removes nothing.
                val pending = first as ArrayList<Any?>
                if (!pending.isEmpty()) {
                    val size = pending.size
                    var index = 0
                    while (index < size) {
                        val item = pending[index]
                        index++
                        (second as EffectProcessor).removeSessionCaptureCallback(item as ProcessingItem)
                    }
                    pending.clear()
                }
            }
        }
    }

    /**
     * Builds an APIManager the same way as submit but calls initVisitor; both expect the kind-18
     * slot layout, and any null argument throws before the call.
     */
    suspend fun submitSecondary(firstValue: String?, secondValue: String?, thirdValue: String?, fourthValue: String?): Result<Any?> =
        APIManager(first as String, second as AdminApi, third as RequestRunner)
            .initVisitor(firstValue!!, secondValue!!, thirdValue!!, fourthValue!!)

    /**
     * Kind-5 conversion: encodes the value with the serializer in second through the StringFormat
     * held by the TargetHolder in third. The resulting text becomes a request body carrying the
     * content type in first, which may be null.
     */
    override fun convert(value: Any?): Any? {
        val holder = third as TargetHolder
        val contentType = first as ContentType?
        val serializer = second as SerializationStrategy<Any?>
        val content = (holder.target as StringFormat).encodeToString(serializer, value)
        return content.toRequestBody(contentType)
    }

    /**
     * Kind-13 check: an instance is invalid only when its state still holds the exact value
     * captured at construction and its parent is missing or invalid. Once the state's value
     * changes, it is valid whatever its parent says. Example: a root with unchanged state returns
     * false, and a child whose state changed returns true even under that root.
     */
    fun isValid(): Boolean {
        // Identity (===) is used, so replacing the value with an equal but new object counts as a
        // change.
        if ((first as StateHolder<*>).value === third) {
            val parent = second as CacheNode?
            if (parent == null || !parent.isValid()) {
                return false
            }
        }
        return true
    }

    /** Writes all cookies as JSON, AES-GCM encrypted, in the form "iv:ciphertext" (both Base64). */
    fun persist() {
        val cookies = (third as LinkedHashMap<String, HttpCookie>).values
        // Only name, value, domain, path, expiry and the secure and httpOnly flags are saved; the
        // cookie constructor rebuilds cookies from exactly these fields.
        val stored = cookies.map {
            StoredCookie(it.name, it.value, it.domain, it.path, it.expiresAt, it.secure, it.httpOnly)
        }
        val json = (first as Json).encodeToString(ListSerializer(StoredCookie.serializer()), stored)
        val editor = (second as SharedPreferences).edit()
        // A new Cipher is initialised on every call without explicit parameters, so the provider
        // supplies the IV; that IV is saved alongside the data because decryption needs it.
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, cookieSecretKey())
        val iv = cipher.iv
        val encrypted = cipher.doFinal(json.toByteArray(Charsets.UTF_8))
        // NO_WRAP keeps both parts on one line, and the Base64 alphabet contains no ':', so the
        // constructor's split on the first ':' separates them exactly.
        val ivText = Base64.encodeToString(iv, Base64.NO_WRAP)
        val dataText = Base64.encodeToString(encrypted, Base64.NO_WRAP)
        editor.putString("cookies", "$ivText:$dataText")
        editor.apply()
    }

    /**
     * Handles an IME action code. Codes 2 through 7 first require the keyboard actions in second,
     * codes 0 and 1 pass, and any other code throws. Only 6 and 5 move focus, next and previous,
     * and return true. Code 7 hides the software keyboard and returns true when a controller is
     * present. All other accepted codes return false.
     */
    fun runImeAction(imeAction: Int): Boolean {
        if (imeAction == 7) {
            keyboardActions()
        } else if (imeAction == 2) {
            keyboardActions()
        } else if (imeAction == 6) {
            keyboardActions()
        } else if (imeAction == 5) {
            keyboardActions()
        } else if (imeAction == 3) {
            keyboardActions()
        } else if (imeAction == 4) {
            keyboardActions()
        } else if (imeAction != 1 && imeAction != 0) {
            throw IllegalStateException("invalid ImeAction")
        }
        if (imeAction == 6) {
            // Focus movement needs the focus manager in third; a null slot raises the same error
            // as an unset lateinit.
            val focusManager = third as FocusController?
                ?: throw UninitializedPropertyAccessException("lateinit property focusManager has not been initialized")
            focusManager.moveFocus(FocusDirection.Next)
            return true
        }
        if (imeAction == 5) {
            val focusManager = third as FocusController?
                ?: throw UninitializedPropertyAccessException("lateinit property focusManager has not been initialized")
            focusManager.moveFocus(FocusDirection.Previous)
            return true
        }
        if (imeAction == 7) {
            val keyboardController = first as KeyboardController?
            if (keyboardController != null) {
                (keyboardController as KeyboardControllerImpl).hide()
                return true
            }
        }
        return false
    }

    /**
     * Main-thread writes go to third without locking. Other threads update their entry in place or
     * publish a new map via newWith, all under the lock object in second. This keeps two writers
     * from each adding an entry from the same snapshot and losing one.
     */
    fun set(value: Any?) {
        val threadId = ThreadIds.currentThreadId()
        if (threadId == MainThread.id) {
            third = value
            return
        }
        synchronized(second!!) {
            val map = (first as AtomicReference<ThreadMap>).get()
            val index = map.find(threadId)
            // An existing entry is overwritten in place, so the AtomicReference keeps pointing at
            // the same map object.
            if (index >= 0) {
                map.values[index] = value
                return
            }
            (first as AtomicReference<ThreadMap>).set(map.newWith(value, threadId))
        }
    }

    /**
     * Removes this entry's provider function from the list stored under its key and puts the list
     * back only if other providers remain, so a key whose list empties disappears from the
     * registry.
     */
    override fun unregister() {
        val registry = first as ProviderMap<String, Any?>
        val key = second as String
        val providers = registry.remove(key) as MutableList<Any?>?
        providers?.remove(third as (() -> Any?))
        if (providers != null && !providers.isEmpty()) {
            registry.set(key, providers)
        }
    }

    /**
     * Kind 5: the slot layout used by convert.
     */
    constructor(contentType: ContentType?, serializer: SerializationStrategy<*>, holder: TargetHolder?) {
        kind = 5
        first = contentType
        second = serializer
        third = holder
    }

    /**
     * Kind 15: loads the encrypted cookie string from the "waic_secure_cookies" preferences of the
     * application context and rebuilds the in-memory map. Any failure while splitting, decoding or
     * decrypting deletes the stored entry and starts empty. A JSON decoding failure yields no
     * cookies but leaves the stored entry in place. An invalid cookie field throws
     * IllegalArgumentException out of the constructor.
     */
    constructor(context: Context, json: Json) {
        kind = 15
        first = json
        val applicationContext = context.applicationContext
        val preferences = applicationContext.getSharedPreferences("waic_secure_cookies", 0)
        second = preferences
        third = LinkedHashMap<String, HttpCookie>()
        val stored = preferences.getString("cookies", null)
        if (stored != null) {
            val decrypted = runCatching {
                // With limit 2 only the first ':' splits; a string without ':' fails the require
                // and is treated like any other decryption failure.
                val parts = stored.split(':', limit = 2)
                require(parts.size == 2)
                val iv = Base64.decode(parts[0], Base64.NO_WRAP)
                val data = Base64.decode(parts[1], Base64.NO_WRAP)
                val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                // The 128 passed to GCMParameterSpec is the tag length in bits; doFinal throws
                // when the tag check fails, for example after the key has changed or the data was
                // altered.
                cipher.init(Cipher.DECRYPT_MODE, cookieSecretKey(), GCMParameterSpec(128, iv))
                String(cipher.doFinal(data), Charsets.UTF_8)
            }
            if (decrypted.exceptionOrNull() == null) {
                val content = decrypted.getOrThrow()
                val storedCookies = runCatching {
                    (first as Json).decodeFromString(ListSerializer(StoredCookie.serializer()), content)
                }.getOrDefault(emptyList())
                for (storedCookie in storedCookies) {
                    val name = storedCookie.name
                    // These checks throw rather than skip the bad cookie, so one malformed stored
                    // entry makes construction fail.
                    if (name.trim() != name) {
                        throw IllegalArgumentException("name is not trimmed")
                    }
                    val value = storedCookie.value
                    if (value.trim() != value) {
                        throw IllegalArgumentException("value is not trimmed")
                    }
                    val domain = storedCookie.domain
                    // toCanonicalHost normalises the domain and returns null for a value it cannot
                    // parse as a host, which is rejected here.
                    val canonicalDomain = domain.toCanonicalHost()
                        ?: throw IllegalArgumentException("unexpected domain: $domain")
                    val path = storedCookie.path
                    if (!path.startsWith("/")) {
                        throw IllegalArgumentException("path must start with '/'")
                    }
                    var expiresAt = storedCookie.expiresAt
                    // Non-positive expiries become Long.MIN_VALUE and values above 253402300799999
                    // are capped to it. Example: a stored expiresAt of 0 becomes Long.MIN_VALUE,
                    // so loadForRequest drops that cookie on the first read because it is <= now.
                    if (expiresAt <= 0L) {
                        expiresAt = Long.MIN_VALUE
                    }
                    if (expiresAt > 253402300799999L) {
                        expiresAt = 253402300799999L
                    }
                    val cookie = HttpCookie.Builder().name(name).value(value).expiresAt(expiresAt).domain(canonicalDomain).path(path)
                        .apply { if (storedCookie.secure) secure(); if (storedCookie.httpOnly) httpOnly() }.build()
                    (third as LinkedHashMap<String, HttpCookie>)[cookieKey(cookie)] = cookie
                }
            } else {
                // Undecryptable data is removed so later constructions do not try it again.
                val editor = preferences.edit()
                editor.remove("cookies")
                editor.apply()
            }
        }
    }

    /**
     * Kind 18: the slot layout used by submit and submitSecondary.
     */
    constructor(baseUrl: String, api: AdminApi?, runner: RequestRunner?) {
        kind = 18
        first = baseUrl
        second = api
        third = runner
    }

    /**
     * Kind 19: wraps the endpoint's streams once, so sink() and source() return the same objects
     * on every call.
     */
    constructor(endpoint: StreamEndpoint) {
        kind = 19
        first = endpoint
        second = (endpoint.output as OutputHandle).sink()
        third = (endpoint.input as InputHandle).source()
    }

    /**
     * Kind 3: holds only the keyboard controller in first; second and third stay null.
     */
    constructor(keyboardController: KeyboardController?) {
        kind = 3
        first = keyboardController
    }

    /**
     * Kind 9: starts with an empty per-format cache for getOutputSizes, with the map wrapped in a
     * StreamMapHolder and the fixer in second.
     */
    constructor(map: StreamConfigurationMap, fixer: OutputSizeFixer?) {
        kind = 9
        third = HashMap<Int, Array<Size>?>()
        HashMap<Any?, Any?>()
        HashMap<Any?, Any?>()
        first = StreamMapHolder(map)
        second = fixer
    }

    /**
     * Kind 4: the InputMethodManager is resolved from the view's context on first access, without
     * synchronization.
     */
    constructor(view: View) {
        kind = 4
        first = view
        second = lazy(LazyThreadSafetyMode.NONE) { view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager }
        third = TargetHolder(view)
    }

    /**
     * Kind 7: the runnable in first, a copy-on-write list in second and a map in third.
     */
    constructor(runnable: Runnable?) {
        kind = 7
        second = CopyOnWriteArrayList<Any?>()
        third = HashMap<Any?, Any?>()
        first = runnable
    }

    /**
     * Kind 0: only third is set.
     */
    constructor(host: Any?) {
        kind = 0
        third = host
    }

    /**
     * Kind 12: the slot layout read by the capture-session branches of onSuccess and onFailure.
     */
    constructor(processor: EffectProcessor?, pending: ArrayList<*>?, session: CaptureSession?) {
        kind = 12
        third = session
        first = pending
        second = processor
    }

    /**
     * Kind 13: captures the state's current value in third so isValid can later detect whether it
     * changed.
     */
    constructor(state: NodeState<*>, parent: CacheNode?) {
        kind = 13
        first = state
        second = parent
        third = state.value
    }

    /**
     * Builds the kinds that take no arguments. Kind 11 gets the lock used by currentLocales, 14
     * gets three weak-keyed maps, 16 gets the empty per-thread map and the lock object for get and
     * set, and 17 gets nothing. Any other kind gets a multipart layout with a random UUID
     * boundary, the mixed type and an empty part list.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            11 -> {
                third = LockToken(17)
            }
            14 -> {
                first = WeakHashMap<Any?, Any?>()
                second = WeakHashMap<Any?, Any?>()
                third = WeakHashMap<Any?, Any?>()
            }
            16 -> {
                first = AtomicReference(ThreadIds.EMPTY_MAP)
                second = Any()
            }
            17 -> {
            }
            else -> {
                val boundary = UUID.randomUUID().toString()
                first = boundary.encodeUtf8()
                second = MultipartTypes.MIXED
                third = ArrayList<Any?>()
            }
        }
    }

    /**
     * Kind 1: the layout canAuthenticate expects. SDK 29 keeps both the platform manager and the
     * fingerprint holder, higher levels only the manager, lower levels only the fingerprint
     * holder.
     */
    constructor(injector: ContextHolder) {
        kind = 1
        val context = injector.context
        first = injector
        val sdk = Build.VERSION.SDK_INT
        second = if (sdk >= 29) Api29Calls.create(context) else null
        third = if (sdk <= 29) ContextHolder(context, 0.toByte()) else null
    }

    /**
     * Kind 6: schedules a TimeoutTask on the executor's scheduler to run 2000 ms after
     * construction and keeps the returned handle in first; the AtomicBoolean in second starts
     * false.
     */
    constructor(holder: TargetHolder) {
        kind = 6
        third = holder
        second = AtomicBoolean(false)
        first = (holder.target as DeviceExecutors).scheduler.schedule(TimeoutTask(this, 0), 2000L, TimeUnit.MILLISECONDS)
    }

    companion object {
        /**
         * Joins name, domain and path with '|'; for example a cookie named sid for example.com at
         * / gives "sid|example.com|/", and cookies differing in any of the three are stored
         * separately.
         */
        @JvmStatic
        fun cookieKey(cookie: HttpCookie): String = cookie.name + "|" + cookie.domain + "|" + cookie.path
    }
}

/*
 * Holds several unrelated roles in one class, chosen by the constructor: it sets kind and fills
 * first and second, and each method casts them back to the types its role needs, so a method
 * called on an instance of another role fails at its first cast. For the node role, nodes queued
 * in first are sorted, copied into a reusable array and handed to dispatchHierarchy, which
 * searches modifier trees and then recurses into children. For the use-case role, a name-keyed map
 * of o2_2 entries backs the attach queries, the updates and the builders. The action-mode methods
 * forward to a wrapped callback and then update the delegate, collect picks a flow operator by
 * kind, and backendFactory builds a name-to-class table from service metadata once and creates
 * classes by reflection.
 */
package app.core

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.graphics.Rect
import android.os.BaseBundle
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.util.Pair
import android.util.Range
import android.util.Size
import android.view.ActionMode
import android.view.Menu
import android.view.ViewGroup
import android.widget.EditText

import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.ralmelor.waic.android.MainActivity

import app.core.e0_2
import app.core.j0_2
import app.core.k_2
import app.core.l_2
import app.core.o_2
import app.core.q1_2

import camera.surface.l2_2
import camera.surface.o2_2
import camera.surface.q2
import camera.surface.t2_2

import app.icons.ff
import app.icons.zf

import app.support.e8_2
import app.support.pa_2

import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

import kotlin.coroutines.coroutineContext
import kotlin.math.max

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Library roles that R8 merged into [ActionBinder] together with the app's own, moved here
 * unchanged. They are library code: Compose's OnPositionedDispatcher and IntrinsicsPolicy (reading
 * LayoutNode and Modifier.Node internals), the fragment manager's lifecycle-callback dispatcher
 * (it calls itself through FragmentManager's package-private dispatcher field, typed here as this
 * merged class), AppCompat's action-mode callback wrapper (AppCompatDelegateImpl's package-private
 * fields), emoji2's processing callback and EmojiTextWatcher/EmojiEditableFactory (package-private),
 * CameraX's UseCaseAttachState (its private UseCaseAttachInfo) and stream-spec calculation,
 * kotlinx.coroutines' onStart/onCompletion/takeWhile operators (the internal SafeCollector),
 * datatransport's backend registry, an ML Kit client and Compose's MultiValueMap. They read
 * private or package-private members of library classes that have no public counterpart, so this
 * file cannot compile and is kept out of the build (excluded sources). The app uses the library's
 * own copies; PinLoginAction's flow chains should use kotlinx.coroutines' onStart, takeWhile and
 * onCompletion.
 *
 * kind selects the role, and the meaning of first and second is set by the constructor that chose
 * it. Each method assumes the matching constructor was used and casts accordingly.
 */
class MergedLibraryBinder : e6.p_2, Flow<Any?>, j7.b_2 {
    /**
     * Fixed at construction. collect switches on it, while the other methods assume their own
     * role's value without checking it.
     */
    val kind: Int
    /**
     * Role-specific payload. Each constructor stores a different type here, and methods cast it
     * back with a bare as, so a mismatched role fails at the first cast.
     */
    var first: Any? = null
    /**
     * Second payload. It can change after construction: dispatch swaps its cached array in and out
     * here, and backendFactory stores its built map here.
     */
    var second: Any? = null

    /**
     * Stores value and extra unchanged. This is the only constructor that lets both first and
     * second be chosen freely, as collect's kinds 5 and 6 and its fallback branch need.
     */
    constructor(value: Any?, kind: Int, extra: Any?) {
        this.kind = kind
        first = value
        second = extra
    }

    companion object {
        @JvmStatic
        fun dispatchHierarchy(node: j0_2) {
            if (node.G0 > 0) {
                val state = node.x0.d
                val idle = e0_2.Idle
                // All five conditions must hold for the modifier walk. If any fails, the walk is
                // skipped, but F0 is still cleared and the children are still visited.
                if (state == idle && !node.p() && !node.q() && !node.H0 && node.I()) {
                    // The walk starts at w0.f and follows W. The !! below throws if w0.f is null
                    // once the conditions above pass.
                    var modifier: c3.p_2? = node.w0.f
                    // 0x100 is the same bit passed as 256 to l_2.v. The walk only starts if the
                    // head's U has the bit, and it stops at the first modifier whose U lacks it.
                    if ((modifier!!.U and 0x100) != 0) {
                        while (modifier != null) {
                            // T on a modifier decides whether its own subtree is searched. U,
                            // checked at the start and after each modifier, decides whether the
                            // walk goes on at all.
                            if ((modifier.T and 0x100) != 0) {
                                var current: c3.p_2? = modifier
                                var stack: m2.e_2<c3.p_2>? = null
                                // The tree under each matching modifier is walked with an explicit
                                // stack rather than recursion. The stack is created lazily with
                                // room for 16 entries.
                                while (current != null) {
                                    // An o_2 is a leaf for this walk: C0 gets l_2.v(current, 256),
                                    // and its children are not examined.
                                    if (current is o_2) {
                                        current.C0(l_2.v(current, 256))
                                    } else if ((current.T and 0x100) != 0 && current is k_2) {
                                        var child: c3.p_2? = current.g0
                                        var count = 0
                                        while (child != null) {
                                            if ((child.T and 0x100) != 0) {
                                                // A single matching child is followed in place
                                                // without touching the stack. From the second match
                                                // on, the held node and every further match are
                                                // pushed.
                                                if (++count == 1) {
                                                    current = child
                                                } else {
                                                    val pending = stack ?: m2.e_2(arrayOfNulls<c3.p_2>(16)).also { stack = it }
                                                    if (current != null) {
                                                        pending.c(current)
                                                        current = null
                                                    }
                                                    pending.c(child)
                                                }
                                            }
                                            child = child.W
                                        }
                                        // With exactly one match, current already holds that
                                        // child, so the loop restarts with it. Example: children A
                                        // (bit), B (no bit) and C (bit) make count 2 at C, so the
                                        // held A and then C are pushed, current becomes null, and
                                        // the next entry comes from l_2.e(stack). With no match,
                                        // control also falls through to l_2.e.
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    // Takes the next pending entry from the stack. The inner loop
                                    // ends once this yields null.
                                    current = l_2.e(stack)
                                }
                            }
                            if ((modifier.U and 0x100) == 0) {
                                break
                            }
                            modifier = modifier.W
                        }
                    }
                }
                // F0 is cleared before the children are visited, so the flag never stays set after
                // this pass.
                node.F0 = false
                // Children are read from y() as the backing array R with count T and are visited
                // in index order. The recursion goes as deep as the tree.
                val children = node.y()
                val content = children.R
                val size = children.T
                for (index in 0 until size) {
                    dispatchHierarchy(content[index] as j0_2)
                }
            }
        }
    }

    /**
     * Only entries with e set are returned, in insertion order. The caller gets a read-only view
     * of a fresh list.
     */
    fun attachedUseCaseConfigs(): Collection<Any?> {
        // The list is rebuilt on every call, so a view returned earlier does not reflect later
        // changes to the map.
        val list = ArrayList<Any?>()
        for (entry in (second as LinkedHashMap<*, *>).entries) {
            if ((entry.value as o2_2).e) {
                list.add((entry.value as o2_2).a)
            }
        }
        return Collections.unmodifiableCollection(list)
    }

    /**
     * Same filter, order and read-only result as attachedUseCaseConfigs, but field b of each entry
     * is collected instead of a.
     */
    fun attachedSessionConfigs(): Collection<Any?> {
        val list = ArrayList<Any?>()
        for (entry in (second as LinkedHashMap<*, *>).entries) {
            if ((entry.value as o2_2).e) {
                list.add((entry.value as o2_2).b)
            }
        }
        return Collections.unmodifiableCollection(list)
    }

    /**
     * Valid for instances from the (node, policy) constructor, which wrapped the policy with
     * l2.q_2.u. For any other role the cast throws.
     */
    fun measurePolicy(): a4.s0_2 {
        return (second as l2.f1_2).value as a4.s0_2
    }

    /**
     * An unknown name counts as not attached.
     */
    fun isUseCaseAttached(name: String): Boolean {
        // The containsKey check comes first because map[name] would be null for an unknown name,
        // and the cast to o2_2 would then throw.
        val map = second as LinkedHashMap<*, *>
        if (!map.containsKey(name)) {
            return false
        }
        return (map[name] as o2_2).e
    }
    /**
     * The wrapped callback is notified first. Then any pending callback g0 is removed and a
     * running animation cancelled before the fade to 0 starts.
     */
    fun onDestroyActionMode(mode: k.a_2) {
        // first is the a0.y_2 wrapper from the (delegate, wrapper) constructor. Its S is the
        // caller's ActionMode.Callback, and R(mode) is passed on in place of mode.
        val wrapper = first as a0.y_2
        (wrapper.S as ActionMode.Callback).onDestroyActionMode(wrapper.R(mode))
        val delegate = second as i.t_2
        // The pending g0 is removed only while f0 is set.
        if (delegate.f0 != null) {
            delegate.W.decorView.removeCallbacks(delegate.g0)
        }
        if (delegate.e0 != null) {
            // Any earlier animator in h0 gets b() before the new one takes its place in h0.
            val running = delegate.h0
            if (running != null) {
                running.b()
            }
            val animator = t5.i0_2.a(delegate.e0)
            animator.a(0.0f)
            // The new animator is kept in h0 so that a later call reaches it through the check
            // above.
            delegate.h0 = animator
            animator.d(i.k_2(2, this))
        }
        // d0 is cleared on every call, whether or not f0 or e0 were set. y() runs last, after the
        // work on k0.
        delegate.d0 = null
        val root: ViewGroup = delegate.k0
        val viewMap = t5.i0_2.a
        t5.z_2.c(root)
        delegate.y()
    }

    /**
     * Passes the wrapped mode and a wrapped menu to the caller's callback and returns its answer
     * unchanged.
     */
    fun onPrepareActionMode(mode: k.a_2, menu: Menu): Boolean {
        val root: ViewGroup = (second as i.t_2).k0
        val viewMap = t5.i0_2.a
        t5.z_2.c(root)
        val wrapper = first as a0.y_2
        val callback = wrapper.S as ActionMode.Callback
        val wrappedMode = wrapper.R(mode)
        val menus = wrapper.V as z0.o0_2<Any?, Any?>
        // Wrapped menus are cached per original menu in V, so repeated prepares reuse one wrapper.
        var wrappedMenu = menus.get(menu) as Menu?
        if (wrappedMenu == null) {
            // menu must be an l.l_2 here. Any other Menu type throws ClassCastException the first
            // time it is seen.
            wrappedMenu = l.a0_2(wrapper.T as Context, menu as l.l_2)
            menus.put(menu, wrappedMenu)
        }
        return callback.onPrepareActionMode(wrappedMode, wrappedMenu)
    }
    /**
     * Unknown names are ignored. The e and f flags are carried over from the previous entry, so
     * replacing configs does not change them.
     */
    fun updateUseCase(name: String, sessionConfig: g0.c2_2, config: q2, streamSpec: g0.l_2, captureTypes: List<*>) {
        val map = second as LinkedHashMap<String, o2_2>
        if (!map.containsKey(name)) {
            return
        }
        // A new o2_2 replaces the old one rather than editing it, so lists from earlier
        // attachedUseCaseConfigs calls keep the old values.
        val info = o2_2(sessionConfig, config, streamSpec, captureTypes)
        val previous = map[name] as o2_2
        info.e = previous.e
        info.f = previous.f
        // Putting to an existing key keeps that key's place in the LinkedHashMap, so the order the
        // builders see does not change.
        map[name] = info
    }

    fun removeFirstValue(key: l2.q0_2) {
        // second is the z0.f0_2 made for kind 29. When g(key) gives null, there is nothing further
        // to check.
        val removed = (second as z0.f0_2<Any, Any>).g(key)
        if (removed != null) {
            if (removed !is z0.b0_2<*>) {
                throw ClassCastException()
            }
            val values = removed.a
            if (removed.b > 0) {
                if (values[0] == null) {
                    throw NullPointerException("null cannot be cast to non-null type V of androidx.compose.runtime.collection.MultiValueMap")
                }
                throw ClassCastException()
            }
        }
    }

    /**
     * Returns the span wrapper that c creates. While first is still null, as before any match
     * without bit 4, this returns null.
     */
    override fun a(): Any? {
        return first as e6.b0_2?
    }

    /**
     * A match with bit 4 set in emoji.c is left untouched. Otherwise the text is wrapped into a
     * Spannable once, on the first match, and reused for later matches.
     */
    override fun c(sequence: CharSequence, start: Int, end: Int, emoji: e6.y_2): Boolean {
        // Example: c = 5 gives 5 and 4 = 4, so the match is skipped. c = 3 gives 0, so a span is
        // added. The method returns true either way.
        if ((emoji.c and 4) > 0) {
            return true
        }
        if ((first as e6.b0_2?) == null) {
            // A Spannable sequence goes to e6.b0_2 directly. Any other text is first copied into a
            // SpannableString.
            first = e6.b0_2(if (sequence is Spannable) sequence else SpannableString(sequence))
        }
        (second as c9.b_2).javaClass
        // Each call creates a new e6.z_2 for the match and sets it from start to end on the shared
        // wrapper.
        val span = e6.z_2(emoji)
        (first as e6.b0_2).setSpan(span, start, end, 33)
        return true
    }

    /**
     * Every attached use case must already have a stream spec and resolution, otherwise
     * IllegalArgumentException is thrown. The camera id must also be present in the supported
     * combination list.
     */
    fun suggestedStreamSpecs(
        cameraMode: Int,
        cameraInfoInternal: g0.a0_2,
        newUseCases: ArrayList<*>,
        attachedUseCases: ArrayList<*>,
        cameraConfig: g0.u_2,
        targetFrameRate: Range<*>,
        isStrict: Boolean,
    ): k0.j {
        val attachedSurfaces = ArrayList<Any?>()
        val cameraId = cameraInfoInternal.f()
        val attachedSpecs: MutableMap<Any?, Any?> = LinkedHashMap()
        val surfaceToUseCase: MutableMap<Any?, Any?> = LinkedHashMap()
        // The first pass turns every already attached use case into a surface config that maps
        // back to its use case. The stream spec and the resolution both come from useCase.h.
        val size = attachedUseCases.size
        var index = 0
        while (index < size) {
            val item = attachedUseCases[index]
            index++
            val useCase = item as a0.h2_2
            val streamSpec = useCase.h
                ?: throw IllegalArgumentException("Attached stream spec cannot be null for already attached use cases.")
            // second must hold the t.h0_2 table, or IllegalStateException is thrown. The table is
            // looked up by camera id on every iteration.
            val combinations = second as t.h0_2? ?: throw IllegalStateException("Required value was null.")
            val inputFormat = useCase.g.q()
            val resolution: Size = useCase.h?.a
                ?: throw IllegalArgumentException("Attached surface resolution cannot be null for already attached use cases.")
            val dynamicRange = useCase.g.i()
            val supported = combinations.b.get(cameraId) as t.h1_2?
            e8_2.a("No such camera id in supported combination list: $cameraId", supported != null)
            val configSource = supported!!.l(inputFormat)
            val sessionType = g0.i2_2.CAPTURE_SESSION_TABLES
            val defaultDynamicRange = g0.k2_2.e
            // ff.b builds the surface config from the input format, the resolution, the source
            // chosen for that format, the camera mode, the session type and the dynamic range.
            val surfaceConfig = ff.b(inputFormat, resolution, configSource, cameraMode, sessionType, dynamicRange)
            val format = useCase.g.q()
            val surfaceSize: Size? = useCase.h?.a
            val surfaceDynamicRange = streamSpec.c
            val captureTypes = s0.d_2.H(useCase)
            val implementationOptions = streamSpec.f
            // Missing options fall back to defaults: 0 for A, g0.l_2.h for B and false for C.
            // requireNotNull still guards B.
            val sessionOption = useCase.g.g(q2.A, 0) as Int
            val frameRate = requireNotNull(useCase.g.g(q2.B, g0.l_2.h) as Range<*>?)
            val strictFrameRate = useCase.g.g(q2.C, java.lang.Boolean.FALSE) as Boolean
            val surface = g0.e_2(surfaceConfig, format, surfaceSize!!, surfaceDynamicRange, captureTypes,
                implementationOptions, sessionOption, frameRate, strictFrameRate)
            attachedSurfaces.add(surface)
            // Each attached surface maps back to its use case, so updated specs below can be
            // routed to the right use case.
            surfaceToUseCase[surface] = useCase
            attachedSpecs[useCase] = streamSpec
        }
        val pair = Pair(attachedSpecs, surfaceToUseCase)
        val surfaceMap = pair.second as Map<*, *>
        // Configs for the new use cases are computed up front from cameraConfig (defaulting to
        // t2_2.a), first and targetFrameRate, even when newUseCases turns out to be empty.
        val configs = k0.g_2.w(newUseCases, cameraConfig.g(g0.u_2.d, t2_2.a) as t2_2, first as t.l0_2, targetFrameRate)
        val newCameraId = cameraInfoInternal.f()
        val result: MutableMap<Any?, Any?> = LinkedHashMap()
        val maxFrameRate: Int
        if (!newUseCases.isEmpty()) {
            val configToUseCase = LinkedHashMap<q2, a0.h2_2>()
            val configToSupported = LinkedHashMap<q2, Any?>()
            var sensorRect: Rect? = null
            // A NullPointerException from reading the sensor rect is tolerated, and resolution
            // runs with a null sensor size.
            try {
                sensorRect = cameraInfoInternal.m()
            } catch (e: NullPointerException) {
            }
            // sensorSize stays null when m() returned null or threw.
            val sensorSize = if (sensorRect != null) h0.e_2.f(sensorRect) else null
            val resolver = a0.c2_2(cameraInfoInternal, sensorSize)
            val newCount = newUseCases.size
            var newIndex = 0
            // Set when the r() of any merged config returns 2, and passed to j below.
            var hasVideoCapture = false
            while (newIndex < newCount) {
                val item = newUseCases[newIndex]
                newIndex++
                val useCase = item as a0.h2_2
                val configPair = requireNotNull(configs.get(useCase)) as k0.f_2
                // Each new use case is merged with its config pair. The merged config is the key
                // in both maps, so two use cases whose merged configs are equal share one entry.
                val merged: q2 = useCase.n(cameraInfoInternal, configPair.a, configPair.b)
                configToUseCase[merged] = useCase
                configToSupported[merged] = resolver.A(merged)
                if (merged.r() == 2) {
                    hasVideoCapture = true
                }
            }
            val combinations = second as t.h0_2? ?: throw IllegalStateException("Required value was null.")
            // The surfaces of the attached use cases, in insertion order, are passed to j together
            // with the new configs.
            val attachedList = ArrayList<Any?>(surfaceMap.keys)
            var hasMatchingUseCase = false
            for (item in newUseCases) {
                // The flag is set as soon as any new use case passes k0.g_2.A, and the loop stops
                // at the first one that does.
                if (k0.g_2.A(item as a0.h2_2)) {
                    hasMatchingUseCase = true
                    break
                }
            }
            // Fails when no config resolved for the new use cases.
            e8_2.a("No new use cases to be bound.", !configToSupported.isEmpty())
            val supported = combinations.b.get(newCameraId) as t.h1_2?
            e8_2.a("No such camera id in supported combination list: $newCameraId", supported != null)
            val specs: l2_2 = supported!!.j(cameraMode, attachedList, configToSupported, hasVideoCapture,
                hasMatchingUseCase, isStrict)
            val newSpecs = specs.a
            val updatedSpecs = specs.b
            maxFrameRate = specs.c
            for ((config, useCase) in configToUseCase) {
                // requireNotNull throws IllegalArgumentException if j returned no spec for a
                // merged config.
                val spec = requireNotNull(newSpecs.get(config))
                result[useCase] = spec
            }
            // Updated specs only apply to surfaces of already attached use cases. Keys without a
            // match are skipped.
            for (entry in updatedSpecs.entries) {
                if (surfaceMap.containsKey(entry.key)) {
                    val useCase = requireNotNull(surfaceMap[entry.key])
                    result[useCase] = entry.value
                }
            }
        } else {
            // Without new use cases, only the attached specs are returned and the frame rate is
            // left unbounded.
            maxFrameRate = Int.MAX_VALUE
        }
        // The attached specs from the first pass and result, which holds the new and updated
        // specs, are combined by eb.a0_2.e. The outcome is returned with the frame rate from j, or
        // with Int.MAX_VALUE.
        val merged = eb.a0_2.e(pair.first as Map<*, *>, result)
        return k0.j(merged, maxFrameRate)
    }
    override fun get(): Any {
        // Each call calls second.get() again and builds a new i7.d_2, so nothing is cached here.
        val context = (first as j7.c_2).R as Context
        val factory = (second as g4.c_2).get()
        return i7.d_2(context, factory as a0.c2_2)
    }

    /**
     * Nodes are sorted with q1_2.b and copied into a reusable array before the list is cleared.
     * Nodes queued while dispatching therefore land in the emptied list and wait for the next
     * call. They are not picked up by this loop.
     */
    fun dispatch() {
        val nodes = first as m2.e_2<j0_2>
        // Sorting happens in place on first before the copy, so cache holds the sorted order.
        nodes.o(q1_2.b)
        var count = nodes.T
        var cache = second as Array<j0_2?>?
        if (cache == null || cache.size < count) {
            // The array is only grown, never shrunk, and holds at least 16 slots. For example, 5
            // nodes reuse a 16-slot array, while 20 nodes get a new 20-slot one.
            cache = arrayOfNulls(max(16, count))
        }
        // second stays null while nodes are dispatched. A nested dispatch() then allocates its own
        // array instead of overwriting this one, and the array is handed back at the end.
        second = null
        for (index in 0 until count) {
            cache[index] = nodes.R[index] as j0_2?
        }
        nodes.h()
        // count becomes the last index and the loop runs backwards. With 3 nodes it visits
        // cache[2], cache[1] and cache[0], the reverse of the sorted order.
        count--
        for (index in count downTo 0) {
            val node = cache[index]!!
            // dispatchHierarchy clears F0 on every node it reaches. A node already handled through
            // an ancestor's recursion is skipped here.
            if (node.F0) {
                dispatchHierarchy(node)
            }
            // Slots are nulled after use so the kept array does not hold nodes alive.
            cache[index] = null
        }
        second = cache
    }

    /**
     * The parent manager's dispatcher runs first, always with true.
     */
    fun dispatchPreCreated(recursive: Boolean) {
        // v is the parent manager, if any. Its l().l dispatcher has this class's type, so the call
        // climbs to the root first, and each ancestor is called with true whatever recursive was
        // here.
        val parent = (second as j6.z_2).v
        if (parent != null) {
            parent.l().l.dispatchPreCreated(true)
        }
        // The listener list is a CopyOnWriteArrayList, so its iterator works on a snapshot and
        // does not fail if listeners change in the meantime.
        val iterator = (first as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (recursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchPreAttached(recursive: Boolean) {
        val manager = second as j6.z_2
        val activity: MainActivity = manager.t.S
        // As in dispatchPreCreated, ancestors are notified first, each with true.
        val parent = manager.v
        if (parent != null) {
            parent.l().l.dispatchPreAttached(true)
        }
        val iterator = (first as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (recursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchCreated(recursive: Boolean) {
        // Ancestors get dispatchCreated(true) before this manager's own list is examined.
        val parent = (second as j6.z_2).v
        if (parent != null) {
            parent.l().l.dispatchCreated(true)
        }
        val iterator = (first as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (recursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchActivityCreated(recursive: Boolean) {
        // Same upward order: every ancestor's dispatchActivityCreated runs with true first.
        val parent = (second as j6.z_2).v
        if (parent != null) {
            parent.l().l.dispatchActivityCreated(true)
        }
        val iterator = (first as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (recursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchViewCreated(recursive: Boolean) {
        // Ancestors first, each with true, as in the other dispatch methods.
        val parent = (second as j6.z_2).v
        if (parent != null) {
            parent.l().l.dispatchViewCreated(true)
        }
        val iterator = (first as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (recursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchStarted(recursive: Boolean) {
        // Ancestors receive dispatchStarted(true) before this level.
        val parent = (second as j6.z_2).v
        if (parent != null) {
            parent.l().l.dispatchStarted(true)
        }
        val iterator = (first as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (recursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchAttached(recursive: Boolean) {
        val manager = second as j6.z_2
        val activity: MainActivity = manager.t.S
        // Same upward order as dispatchPreAttached, this time with dispatchAttached.
        val parent = manager.v
        if (parent != null) {
            parent.l().l.dispatchAttached(true)
        }
        val iterator = (first as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (recursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchResumed(recursive: Boolean) {
        // Ancestors receive dispatchResumed(true) before this level.
        val parent = (second as j6.z_2).v
        if (parent != null) {
            parent.l().l.dispatchResumed(true)
        }
        val iterator = (first as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (recursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }
    /**
     * Behaviour depends on kind: 5 runs an action after the upstream, 6 runs one before it, 7
     * collects through b1.x_2, and any other kind forwards while a predicate holds.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            5 -> {
                // Runs the completion action after the upstream finishes, also when it fails.
                val action = second as suspend FlowCollector<Any?>.(Throwable?) -> Unit
                try {
                    (first as a0.a_2).collect(collector)
                } catch (e: Throwable) {
                    // On upstream failure the action gets the exception, and the exception is
                    // rethrown afterwards. On success the action gets null.
                    fc.a0_2.c(fc.l0_2(e), action, e)
                    throw e
                }
                // On the success path, the action runs on a gc.p_2 built from collector and the
                // caller's coroutine context, not on the bare collector.
                val safeCollector = gc.p_2(collector, coroutineContext)
                try {
                    safeCollector.action(null)
                } finally {
                    // The intercepted continuation is released even when the action throws.
                    safeCollector.releaseIntercepted()
                }
            }
            6 -> {
                // Runs the start action before collecting the upstream.
                val safeCollector = gc.p_2(collector, coroutineContext)
                // If the action throws, the finally block still releases the wrapper, and second
                // is never collected.
                try {
                    val action = first as suspend FlowCollector<Any?>.() -> Unit
                    safeCollector.action()
                } finally {
                    safeCollector.releaseIntercepted()
                }
                (second as Flow<Any?>).collect(collector)
            }
            7 -> {
                // A new holder is created on each collect, so separate collections of this flow do
                // not share it.
                val holder = kotlin.jvm.internal.z_2()
                (first as Flow<Any?>).collect(b1.x_2(holder, collector, second as rb.e_2))
            }
            else -> {
                val upstream = first as MergedLibraryBinder
                // second is the predicate. d2.p0_2 gets it together with the argument 2 and the
                // downstream collector.
                val whileCollector = d2.p0_2(second as suspend (Any?) -> Boolean, 2, collector)
                try {
                    // upstream is itself a MergedLibraryBinder, so this call goes back into
                    // collect and switches on that instance's own kind.
                    upstream.collect(whileCollector)
                } catch (e: gc.a_2) {
                    // Only the abort raised by this collector ends collection quietly. Any other
                    // abort is rethrown.
                    if (e.R !== whileCollector) {
                        throw e
                    }
                    // Cancellation still surfaces after a swallowed abort.
                    coroutineContext.ensureActive()
                }
            }
        }
    }

    fun dispatchPaused(recursive: Boolean) {
        // Ancestors receive dispatchPaused(true) before this level.
        val parent = (second as j6.z_2).v
        if (parent != null) {
            parent.l().l.dispatchPaused(true)
        }
        val iterator = (first as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (recursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchStopped(recursive: Boolean) {
        // Ancestors receive dispatchStopped(true) before this level.
        val parent = (second as j6.z_2).v
        if (parent != null) {
            parent.l().l.dispatchStopped(true)
        }
        val iterator = (first as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (recursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchViewDestroyed(recursive: Boolean) {
        // Ancestors receive dispatchViewDestroyed(true) before this level.
        val parent = (second as j6.z_2).v
        if (parent != null) {
            parent.l().l.dispatchViewDestroyed(true)
        }
        val iterator = (first as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (recursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchDestroyed(recursive: Boolean) {
        // Ancestors receive dispatchDestroyed(true) before this level.
        val parent = (second as j6.z_2).v
        if (parent != null) {
            parent.l().l.dispatchDestroyed(true)
        }
        val iterator = (first as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (recursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchDetached(recursive: Boolean) {
        // Ancestors receive dispatchDetached(true) before this level.
        val parent = (second as j6.z_2).v
        if (parent != null) {
            parent.l().l.dispatchDetached(true)
        }
        val iterator = (first as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (recursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * The metadata map is built once and cached in second, even when it is empty, so a failed
     * lookup is not retried.
     */
    fun backendFactory(name: String): CctBackendFactory? {
        // The null check makes the table get built once per instance. Later calls, including those
        // for names that do not resolve, use the cached map.
        if ((second as Map<*, *>?) == null) {
            val context = first as Context
            var bundle: BaseBundle?
            try {
                val packageManager: PackageManager? = context.packageManager
                // Each missing piece, whether the package manager, the service info or the
                // application, ends in a null bundle rather than an exception.
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    bundle = null
                } else {
                    val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(ComponentName(context,
                        TransportBackendDiscovery::class.java), 128)
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        bundle = null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                bundle = null
            }
            val map: Map<*, *>
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
                map = Collections.EMPTY_MAP
            } else {
                val backends = HashMap<String, String>()
                for (key in bundle.keySet()) {
                    val value = bundle.get(key)
                    // A key "backend:x.Factory" with value "a, b" maps both a and b to x.Factory.
                    // substring(8) drops the "backend:" prefix.
                    if (value is String && key.startsWith("backend:")) {
                        val parts = value.split(",")
                        for (part in parts) {
                            // Trimming with it <= ' ' also drops control characters. Empty names,
                            // such as the one between the commas in a,,b, are skipped.
                            val trimmed = part.trim { it <= ' ' }
                            if (!trimmed.isEmpty()) {
                                // A name listed under two keys keeps the class from whichever key
                                // is visited last.
                                backends[trimmed] = key.substring(8)
                            }
                        }
                    }
                }
                map = backends
            }
            second = map
        }
        // An unknown name, or a class that cannot be loaded or built, yields null. Failures are
        // logged, not thrown.
        val className = (second as Map<*, *>)[name] as String? ?: return null
        try {
            // The class must be a subclass of CctBackendFactory and must have a no-argument
            // constructor.
            return Class.forName(className).asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $className is not found.", e)
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        }
        return null
    }

    /**
     * Only entries with both f and e set are added. The names are logged with the camera id held
     * in first.
     */
    fun activeAndAttachedBuilder(): g0.b2_2 {
        // builder.a gets field a of each chosen entry in map order. The names list is used only
        // for the log line.
        val builder = g0.b2_2()
        val names = ArrayList<String>()
        for (entry in (second as LinkedHashMap<*, *>).entries) {
            val info = entry.value as o2_2
            if (info.f && info.e) {
                val key = entry.key as String
                builder.a(info.a)
                names.add(key)
            }
        }
        a0.f_2.a("UseCaseAttachState", "Active and attached use case: " + names + " for camera: " + first as String)
        return builder
    }

    fun attachedBuilder(): g0.b2_2 {
        val builder = g0.b2_2()
        val names = ArrayList<String>()
        for (entry in (second as LinkedHashMap<*, *>).entries) {
            val info = entry.value as o2_2
            // Unlike activeAndAttachedBuilder, f is ignored here: every entry with e set is added,
            // again through its field a.
            if (info.e) {
                builder.a(info.a)
                names.add(entry.key as String)
            }
        }
        a0.f_2.a("UseCaseAttachState", "All use case: " + names + " for camera: " + first as String)
        return builder
    }
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }
    constructor(resolver: a0.c2_2) {
        // Kind 23. pa_2.b() runs only after first and second are set.
        kind = 23
        second = zf(0)
        first = resolver
        pa_2.b()
    }

    /**
     * second starts at -1.
     */
    constructor(context: Context) {
        // Kind 21. first is the y7.b_2 client built for context with the mlkit:vision options.
        kind = 21
        second = AtomicLong(-1L)
        val options = w7.k_2("mlkit:vision")
        first = y7.b_2(context, y7.b_2.i, options, u7.e_2.b)
    }
    /**
     * kinds 3, 11, 12 and 29 get paired containers. Every other kind gets a 16-slot node list in
     * first and leaves second null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            3 -> {
                // Kind 3 pairs a 16-slot reference list with a ReferenceQueue. Kinds 11, 12 and 29
                // each get two empty containers of the same type.
                first = m2.e_2(arrayOfNulls<Reference<*>>(16))
                second = ReferenceQueue<Any?>()
            }
            11 -> {
                first = x3.c_2(0)
                second = x3.c_2(0)
            }
            12 -> {
                first = LinkedHashMap<Any?, Any?>()
                second = LinkedHashMap<Any?, Any?>()
            }
            29 -> {
                first = z0.f0_2<Any, Any>()
                second = z0.f0_2<Any, Any>()
            }
            else -> {
                // This is the layout dispatch() expects: first is the queue of nodes and second
                // stays null, so dispatch allocates its array on first use.
                first = m2.e_2(arrayOfNulls<j0_2>(16))
            }
        }
    }

    constructor(node: j0_2, policy: a4.s0_2) {
        // Kind 0 is the shape measurePolicy reads: first is the node, and second is the l2.q_2.u
        // wrapper around policy.
        kind = 0
        first = node
        second = l2.q_2.u(policy)
    }

    constructor(cameraId: String) {
        // Kind 10 backs the use-case methods: second maps names to o2_2 entries in insertion
        // order, and first is the camera id shown in their log lines.
        kind = 10
        second = LinkedHashMap<String, o2_2>()
        first = cameraId
    }

    constructor(manager: j6.z_2) {
        // Kind 19 backs the lifecycle dispatch methods: first is the listener list, and second is
        // the manager whose v leads to its parent.
        kind = 19
        first = CopyOnWriteArrayList<Any?>()
        second = manager
    }

    constructor(flow: Flow<Any?>, action: rb.e_2) {
        // Kind 7 matches collect's branch 7. action must also be a kb.i_2, or the cast throws.
        kind = 7
        first = flow
        second = action as kb.i_2
    }

    constructor(text: EditText) {
        // Kind 13. The watcher is attached to text and kept in second.
        kind = 13
        first = text
        val watcher = g6.i_2(text)
        second = watcher
        text.addTextChangedListener(watcher)
        // The editable factory is a shared singleton created under double-checked locking. A
        // failed class lookup is ignored, so the factory is still installed.
        if (g6.a_2.b == null) {
            val lock = g6.a_2.a
            synchronized(lock) {
                if (g6.a_2.b == null) {
                    val factory = g6.a_2()
                    try {
                        g6.a_2.c = Class.forName("android.text.DynamicLayout\$ChangeWatcher", false,
                            g6.a_2::class.java.classLoader)
                    } catch (e: Throwable) {
                    }
                    g6.a_2.b = factory
                }
            }
        }
        // This runs on every construction, so every EditText gets the same factory instance.
        text.setEditableFactory(g6.a_2.b)
    }

    constructor(source: i2.p_2) {
        // Kind 16. first is built from source by i2.o_2, and second keeps source itself.
        kind = 16
        second = source
        first = i2.o_2(source)
    }

    constructor(delegate: i.t_2, wrapper: a0.y_2) {
        // Kind 15 is the shape that both action-mode methods read.
        kind = 15
        second = delegate
        first = wrapper
    }
}

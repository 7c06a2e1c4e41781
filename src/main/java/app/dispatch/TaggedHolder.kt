/*
 * Holds an integer tag and four untyped slots, primary to quaternary, whose meaning is set by
 * whichever constructor filled them. Each method casts the slots to the types its own role needs.
 * The roles include per-dimension animation vectors, a fragment registry with an added list and an
 * active map, a node visitor that writes into a text builder, an async call dispatcher with ready
 * and running queues, action-mode wrapping, view-model lookup, pointer dispatch, capture-pipeline
 * wiring, typeface metadata indexing and crypto holders. A method called on a holder built for
 * another role fails at its first cast.
 */
package app.dispatch

import app.dispatch.a_2
import app.dispatch.b0_2
import app.dispatch.b2_2
import app.dispatch.c2_2
import app.dispatch.m1_2
import app.dispatch.n1_2
import app.dispatch.u1_2
import app.dispatch.u_2
import app.dispatch.v1_2
import android.content.Context
import android.graphics.Typeface
import android.hardware.camera2.CameraCharacteristics
import android.security.identity.IdentityCredential
import android.util.Log
import android.util.Size
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.Surface
import android.view.View
import android.view.autofill.AutofillManager
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import androidx.camera.core.internal.compat.quirk.LowMemoryQuirk
import camera.surface.q2
import app.icons.bg
import app.icons.cf
import app.icons.nf
import app.support.e8_2
import app.support.w9_2
import java.io.IOException
import java.io.InterruptedIOException
import java.net.Socket
import java.nio.ByteBuffer
import java.security.Signature
import java.util.ArrayDeque
import java.util.Collections
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.regex.Matcher
import javax.crypto.Cipher
import javax.crypto.Mac

/**
 * Implements five interfaces at once; only the overrides that match the constructor's role are
 * meaningful for a given instance.
 */
class TaggedHolder : c1.u1_2, d3.g_2, j7.b_2, ld.t_2, vd.z_2 {
    /**
     * Every constructor sets this; in the shown code only toString reads it, returning the
     * socket's description when it is 13.
     */
    @JvmField var tag: Int
    /**
     * The slots are reassigned lazily by several methods (B, decayTargetValue, p, w,
     * decayVelocityFromNanos, executorService), so a slot's contents can change after
     * construction.
     */
    @JvmField var primary: Any? = null
    @JvmField var secondary: Any? = null
    @JvmField var tertiary: Any? = null
    @JvmField var quaternary: Any? = null

    /**
     * Used by the animation-spec constructor, which passes tag 3 and an a_2 whose C(i) yields the
     * spec for dimension i.
     */
    constructor(tag: Int, primary: Any?) {
        this.tag = tag
        this.primary = primary
    }

    /**
     * Meaningful only after the Socket constructor, which stores an md.c_2 built over this holder
     * in quaternary.
     */
    override fun A(): ld.s_2 {
        return quaternary as md.c_2
    }

    override fun B(initialValue: c1.p_2, targetValue: c1.p_2, initialVelocity: c1.p_2): c1.p_2 {
        // The first call sizes the cached result from initialVelocity, so the dimension count is
        // fixed from then on; decayTargetValue caches in this same slot, built from initialValue
        // instead.
        if (quaternary == null) {
            quaternary = initialVelocity.c()
        }
        // The loop runs over the cached vector's size, not the inputs' size, so the inputs must
        // have at least as many dimensions.
        val count = (quaternary as c1.p_2).b()
        for (i in 0 until count) {
            (quaternary as c1.p_2).e(i, (primary as a_2).C(i).e(initialValue.a(i), targetValue.a(i), initialVelocity.a(i)))
        }
        // The same vector instance is returned on every call, so a caller keeping an earlier
        // result sees it overwritten by the next call.
        return quaternary as c1.p_2
    }

    /**
     * This and every other single-node override below only forward to visitNode, so handling is
     * chosen by the node's runtime class, not by which override was called.
     */
    override fun C(node: vd.i_2) {
        visitNode(node)
    }

    override fun D(node: vd.c_2) {
        visitNode(node)
    }

    override fun E(node: vd.k_2) {
        visitNode(node)
    }

    override fun F(node: vd.k_2) {
        visitNode(node)
    }

    fun addFragment(fragment: j6.m_2) {
        val added = primary as ArrayList<j6.m_2>
        // Duplicates are detected by equality before the lock is taken; the append itself and the
        // snapshot in addedFragments both lock on the same list.
        if (added.contains(fragment)) {
            throw IllegalStateException("Fragment already added: $fragment")
        }
        synchronized(added) {
            added.add(fragment)
        }
        // The flag is set only after the fragment is in the list; a rejected duplicate leaves it
        // untouched.
        fragment.b0 = true
    }

    fun endBlock(node: vd.s_2) {
        // A non-null e is the next sibling (visitChildren walks siblings through e), so only a
        // block followed by another block gets a blank line. Example: "abc" becomes "abc\n\n", and
        // "abc\n" also becomes "abc\n\n".
        if (node.e != null) {
            ensureNewLine()
            (tertiary as ra.h_2).a('\n')
        }
    }

    /**
     * Expects the capture-pipeline constructor's state: secondary holds the c2_2 capture node,
     * with its U input and S reader already set by that constructor.
     */
    fun closePipeline() {
        nf.a()
        val captureNode = secondary as c2_2
        nf.a()
        val input = captureNode.U as f0.a_2?
        Objects.requireNonNull(input)
        val primaryReader = captureNode.S as u1_2?
        Objects.requireNonNull(primaryReader)
        val secondaryReader = captureNode.T as u1_2?
        val surface = input!!.a
        Objects.requireNonNull(surface)
        // For each surface, a() is called first, and only then is a callback registered through
        // j0.i_2.d on that surface's e; each callback carries its reader and an index, run on
        // bg.d().
        surface.a()
        val surfaceAgain = input.a
        Objects.requireNonNull(surfaceAgain)
        j0.i_2.d(surfaceAgain.e).a(f0.d_2(primaryReader, 0), bg.d())
        val extraSurface = input.c
        // Index 1 goes with the optional input.c surface and gets no reader.
        if (extraSurface != null) {
            extraSurface.a()
            j0.i_2.d(input.c.e).a(f0.d_2(null, 1), bg.d())
        }
        // Index 2 and the secondary reader are used only when input.f has more than one entry and
        // input.b was set.
        if (input.f.size > 1) {
            val secondarySurface = input.b
            if (secondarySurface != null) {
                secondarySurface.a()
                j0.i_2.d(input.b.e).a(f0.d_2(secondaryReader, 2), bg.d())
            }
        }
    }

    /**
     * Reads the pointer state from secondary and the filter from quaternary, both set by the
     * constructor that takes only a filter.
     */
    fun dispatchPointerEvent(pointerEvent: w3.l_2, isFinal: Boolean) {
        val filter = quaternary as w3.z_2
        val changes = pointerEvent.a as List<*>
        val size = changes.size
        for (i in 0 until size) {
            // If any change reports b(), the whole event is routed to dispatchCancel and nothing
            // else in this method runs.
            if ((changes[i] as w3.u_2).b()) {
                dispatchCancel(pointerEvent)
                return
            }
        }
        // The coordinates start out null and must be assigned before the first event, or this
        // throws.
        val coordinates = primary as a4.u_2? ?: throw IllegalStateException("layoutCoordinates not set")
        // The final false marks a normal pass; dispatchCancel makes the same call with true.
        w3.t_2.h(pointerEvent, coordinates.P(0L), b1.e_2(this, 10, filter), false)
        if (secondary === w3.y_2.Dispatching) {
            // Only the final pass calls a() on every change, and only while the state is
            // Dispatching.
            if (isFinal) {
                val size1 = changes.size
                for (i in 0 until size1) {
                    (changes[i] as w3.u_2).a()
                }
            }
            // The consumer's S flag becomes the inverse of the filter's c.
            val consumer = pointerEvent.b
            if (consumer != null) {
                consumer.S = !filter.c
            }
        }
    }

    /**
     * Runs only from runIfNeeded, under its mutex; tertiary holds the copied task list from the
     * store constructor.
     */
    suspend fun runInitTasks() {
        val store = quaternary as a6.j0_2
        val initTasks = tertiary as List<*>?
        val data: a6.d_2
        // With no tasks, or an empty list, the store is asked through a6.j0_2.f with false instead
        // of running the o_2 block through store.g().
        if (initTasks != null && !initTasks.isEmpty()) {
            data = store.g().b(a6.o_2(store, this, null)) as a6.d_2
        } else {
            data = a6.j0_2.f(store, false) as a6.d_2
        }
        // Whichever path produced the data, it is handed to store.X.J exactly once per call.
        store.X.J(data)
    }

    fun ensureNewLine() {
        val builder = tertiary as ra.h_2
        val text = builder.R
        // Empty text is left alone, so a document never starts with a newline. Examples: "a"
        // becomes "a\n", while "a\n" and "" stay the same.
        if (text.length > 0 && '\n' != text[text.length - 1]) {
            builder.a('\n')
        }
    }

    /**
     * Locks on the holder itself, which is the same monitor drainCallQueue takes, so the pool is
     * created at most once.
     */
    @Synchronized
    fun executorService(): ExecutorService {
        if (primary == null) {
            val unit = TimeUnit.SECONDS
            val queue = SynchronousQueue<Runnable>()
            val name = uc.g_2.b + " Dispatcher"
            val threadFactory = uc.f_2(name, false)
            // There are no core threads and the hand-off queue holds no tasks, so every submission
            // needs an idle thread or a new one; the thread count is capped only by Int.MAX_VALUE,
            // and idle threads end after 60 seconds.
            primary = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, unit, queue, threadFactory)
        }
        return primary as ThreadPoolExecutor
    }

    /**
     * Null input throws at once; any element that is not an od.b_2 is ignored.
     */
    fun registerExtensions(extensions: Set<*>?) {
        if (extensions == null) {
            throw NullPointerException("extensions must not be null")
        }
        for (extension in extensions as Set<nd.a_2>) {
            if (extension is od.b_2) {
                // An a of 0 adds a pd.a_2 to the secondary list; any other value adds rd.a_2(0) to
                // the primary list.
                when (extension.a) {
                    0 -> (secondary as ArrayList<Any>).add(pd.a_2())
                    else -> (primary as ArrayList<Any>).add(rd.a_2(0))
                }
            }
        }
    }

    /**
     * Returns null both for an unknown who and for one that makeInactive has set to null.
     */
    fun findActiveFragment(who: String): j6.m_2? {
        val stateManager = (secondary as HashMap<*, *>).get(who) as j6.f0_2?
        if (stateManager != null) {
            return stateManager.c
        }
        return null
    }

    /**
     * Searches the running queue (tertiary) before the ready queue (secondary) and returns the
     * first call whose host string is equal.
     */
    fun findExistingCall(host: String): xc.k_2? {
        val running = (tertiary as ArrayDeque<*>).iterator()
        while (running.hasNext()) {
            val asyncCall = running.next() as xc.k_2
            if ((asyncCall.T.S.S as tc.p_2).d == host) {
                return asyncCall
            }
        }
        val ready = (secondary as ArrayDeque<*>).iterator()
        while (ready.hasNext()) {
            val asyncCall = ready.next() as xc.k_2
            if ((asyncCall.T.S.S as tc.p_2).d == host) {
                return asyncCall
            }
        }
        return null
    }

    fun findFragmentByWho(who: String): j6.m_2? {
        for (value in (secondary as HashMap<*, *>).values) {
            val stateManager = value as j6.f0_2?
            if (stateManager != null) {
                var fragment: j6.m_2? = stateManager.c
                // When the top-level fragment is not the match, the search descends into the
                // manager holder reached through its k0.c before trying the next map entry, so it
                // is depth-first.
                if (who != fragment!!.V) {
                    fragment = fragment.k0.c.findFragmentByWho(who)
                }
                if (fragment != null) {
                    return fragment
                }
            }
        }
        return null
    }

    /**
     * Wrappers are matched by identity of the mode. A new one is appended on a miss, and this
     * class never removes any.
     */
    fun getActionModeWrapper(mode: k.a_2): k.e_2 {
        val wrappers = tertiary as ArrayList<Any?>
        val size = wrappers.size
        for (i in 0 until size) {
            val wrapper = wrappers[i] as k.e_2?
            if (wrapper != null && wrapper.b === mode) {
                return wrapper
            }
        }
        // The wrapper is cached before it is returned, so later callbacks for the same mode get
        // the same object.
        val wrapper = k.e_2(secondary as Context, mode)
        wrappers.add(wrapper)
        return wrapper
    }

    fun activeStateManagers(): ArrayList<j6.f0_2> {
        val list = ArrayList<j6.f0_2>()
        for (value in (secondary as HashMap<*, *>).values) {
            val stateManager = value as j6.f0_2?
            if (stateManager != null) {
                list.add(stateManager)
            }
        }
        return list
    }

    /**
     * Unlike activeStateManagers, an inactive entry yields null here, so the result's size always
     * equals the number of keys in the active map.
     */
    fun activeFragments(): ArrayList<j6.m_2?> {
        val list = ArrayList<j6.m_2?>()
        for (value in (secondary as HashMap<*, *>).values) {
            val stateManager = value as j6.f0_2?
            if (stateManager != null) {
                list.add(stateManager.c)
                continue
            }
            list.add(null)
        }
        return list
    }

    fun addedFragments(): List<*> {
        val added = primary as ArrayList<*>
        // An empty list returns the shared immutable Collections.EMPTY_LIST, so callers must not
        // add to the result.
        if (added.isEmpty()) {
            return Collections.EMPTY_LIST
        }
        // Copies under the same lock addFragment uses, so the caller iterates a snapshot that
        // later adds do not change.
        synchronized(added) {
            return ArrayList(added)
        }
    }

    /**
     * Matcher.start and end throw IllegalStateException if the matcher in primary has no current
     * match.
     */
    fun matchRange(): wb.d_2 {
        val matcher = primary as Matcher
        return w9_2.f(matcher.start(), matcher.end())
    }

    /**
     * Caches its result in quaternary, the same slot B uses, so calling both on one holder shares
     * one vector.
     */
    fun decayTargetValue(initialValue: c1.p_2, initialVelocity: c1.p_2): c1.p_2 {
        if (quaternary == null) {
            quaternary = initialValue.c()
        }
        val count = (quaternary as c1.p_2).b()
        for (i in 0 until count) {
            val target = quaternary as c1.p_2
            val spec = primary as a_2
            val value = initialValue.a(i)
            val velocity = initialVelocity.a(i)
            val flingCalculator = spec.S as b1.b1_2
            val splineDeceleration = flingCalculator.b(velocity)
            val decelerationRate = b1.c1_2.a
            // The fling calculator's a times b scales the exponential term into a distance.
            val friction = flingCalculator.a * flingCalculator.b
            val distance = (Math.exp(decelerationRate / (decelerationRate - 1.0) * splineDeceleration) * friction).toFloat()
            // A zero velocity gives a zero signum, so the target equals the start. Example: value
            // 100 with velocity -500 gives 100 minus the distance.
            target.e(i, Math.signum(velocity) * distance + value)
        }
        return quaternary as c1.p_2
    }

    /**
     * Caches its result in tertiary, the same slot w uses.
     */
    fun decayVelocityFromNanos(playTimeNanos: Long, initialValue: c1.p_2, initialVelocity: c1.p_2): c1.p_2 {
        if (tertiary == null) {
            tertiary = initialValue.c()
        }
        val count = (tertiary as c1.p_2).b()
        for (i in 0 until count) {
            val velocityVector = tertiary as c1.p_2
            val spec = primary as a_2
            val velocity = initialVelocity.a(i)
            // Integer division truncates, so 1,999,999 ns counts as 1 ms.
            val playTimeMillis = playTimeNanos / 1000000L
            val flingInfo = (spec.S as b1.b1_2).a(velocity)
            val duration = flingInfo.c
            // The fraction is playTime over duration; a duration of zero or less uses 1.0, the end
            // of the spline. Example: 150 ms into a 300 ms fling samples the spline at 0.5.
            val splineVelocity = b1.b_2.a(if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f).b
            // The spline's b value is scaled by the fling's b, divided by the duration in ms and
            // multiplied by 1000, giving units per second; the sign comes from flingInfo.a.
            velocityVector.e(i, Math.signum(flingInfo.a) * splineVelocity * flingInfo.b / duration * 1000.0f)
        }
        return tertiary as c1.p_2
    }

    /**
     * The whole lookup-or-create runs under the lock object made by the store constructor, so two
     * callers with the same key cannot both create a model.
     */
    fun getViewModel(modelClass: kotlin.jvm.internal.h_2, key: String): androidx.lifecycle.y0_2 {
        return synchronized(quaternary as i8.u_2) {
            val store = primary as androidx.lifecycle.c1_2
            val existing = store.a.get(key) as androidx.lifecycle.y0_2?
            if (modelClass.f(existing)) {
                val factory = secondary as androidx.lifecycle.a1_2
                // A w0_2 factory with a lifecycle first gets t0_2.a applied to the existing model,
                // its registry and that lifecycle.
                if (factory is androidx.lifecycle.w0_2) {
                    val lifecycle = factory.d
                    if (lifecycle != null) {
                        val registry = factory.e!!
                        androidx.lifecycle.t0_2.a(existing!!, registry, lifecycle)
                    }
                }
                existing as androidx.lifecycle.y0_2
            } else {
                // Extras start from the stored defaults, and the key is added under t0_2.e.
                val extras = o6.c_2(tertiary as o6.b_2)
                extras.a.put(androidx.lifecycle.t0_2.e, key)
                val factory = secondary as androidx.lifecycle.a1_2
                // Falls back from c to b to a when the factory's class lacks the newer method and
                // the JVM raises AbstractMethodError.
                val created: androidx.lifecycle.y0_2 = try {
                    factory.c(modelClass, extras)
                } catch (e: AbstractMethodError) {
                    try {
                        factory.b(modelClass.b(), extras)
                    } catch (e2: AbstractMethodError) {
                        factory.a(modelClass.b())
                    }
                }
                // An entry the class check rejected is replaced, and the replaced model gets b()
                // called on it.
                val previous = store.a.put(key, created) as androidx.lifecycle.y0_2?
                if (previous != null) {
                    previous.b()
                }
                created
            }
        }
    }

    fun textLength(): Int {
        return (tertiary as ra.h_2).R.length
    }

    override fun a(node: vd.j) {
        visitNode(node)
    }

    fun makeActive(stateManager: j6.f0_2) {
        val fragment = stateManager.c
        val active = secondary as HashMap<Any?, Any?>
        // The first registration for a who wins; a later state manager with the same who is
        // ignored.
        if (active.get(fragment.V) != null) {
            return
        }
        active.put(fragment.V, stateManager)
        if (j6.z_2.G(2)) {
            Log.v("FragmentManager", "Added fragment to active set $fragment")
        }
    }

    override fun b(node: vd.p_2) {
        visitNode(node)
    }

    fun makeInactive(stateManager: j6.f0_2) {
        val fragment = stateManager.c
        // Fragments with r0 set are also passed to the quaternary object's g.
        if (fragment.r0) {
            (quaternary as j6.c0_2).g(fragment)
        }
        // Stores null instead of removing the key, so the who stays in the map. The log line
        // appears only when something non-null was actually there.
        if ((secondary as HashMap<Any?, Any?>).put(fragment.V, null) != null && j6.z_2.G(2)) {
            Log.v("FragmentManager", "Removed fragment from active set $fragment")
        }
    }

    override fun c(): ld.u_2 {
        return tertiary as md.d_2
    }

    /**
     * The mode wrapper is cached, but a new l.s_2 item wrapper is made on every click.
     */
    fun onActionItemClicked(mode: k.a_2, item: MenuItem): Boolean {
        return (primary as ActionMode.Callback).onActionItemClicked(getActionModeWrapper(mode), l.s_2(secondary as Context, item as n5.a_2))
    }

    fun onCreateActionMode(mode: k.a_2, menu: Menu): Boolean {
        val callback = primary as ActionMode.Callback
        val wrapper = getActionModeWrapper(mode)
        val wrappedMenus = quaternary as z0.o0_2
        // Menu wrappers are cached in the quaternary map keyed by the original menu, so repeated
        // calls reuse one wrapper.
        var wrappedMenu = wrappedMenus.get(menu) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = l.a0_2(secondary as Context, menu as l.l_2)
            wrappedMenus.put(menu, wrappedMenu)
        }
        return callback.onCreateActionMode(wrapper, wrappedMenu)
    }

    /**
     * Returns the longest per-dimension duration. Example: dimensions needing 300 and 450 give
     * 450, and a zero-dimension vector gives 0.
     */
    override fun e(initialValue: c1.p_2, targetValue: c1.p_2, initialVelocity: c1.p_2): Long {
        val count = initialValue.b()
        var duration = 0L
        for (i in 0 until count) {
            duration = Math.max(duration, (primary as a_2).C(i).d(initialValue.a(i), targetValue.a(i), initialVelocity.a(i)))
        }
        return duration
    }

    override fun f(node: vd.f_2) {
        visitNode(node)
    }

    /**
     * Checks the completion state without the lock, then again after locking. Concurrent callers
     * therefore run the init tasks at most once per successful completion.
     */
    suspend fun runIfNeeded() {
        val completion = secondary as cc.l_2
        // Nothing to do once the completion has left its incomplete state.
        if (cc.f1_2.R.get(completion) !is cc.u0_2) {
            return
        }
        val mutex = primary as kc.d_2
        // Acquired before the try, so the finally only releases a lock this call holds.
        mutex.d()
        try {
            // If runInitTasks throws, Q is never called and the state stays incomplete, so a later
            // call tries again.
            if (cc.f1_2.R.get(completion) is cc.u0_2) {
                runInitTasks()
                completion.Q(Unit)
            }
        } finally {
            mutex.f(null)
        }
    }

    override fun g(node: vd.u_2) {
        visitNode(node)
    }

    /**
     * Spans always end at the builder's current length. Example: length 10 and start 4 cover 4 to
     * 10, while start 10 or -1 applies nothing, as does a null span object.
     */
    fun setSpans(start: Int, spans: Any?) {
        val builder = tertiary as ra.h_2
        val text = builder.R
        val length = text.length
        if (spans != null) {
            val currentLength = text.length
            if (length > start && start >= 0 && length <= currentLength) {
                ra.h_2.c(builder, spans, start, length)
            }
        }
    }

    // j7.b_2
    override fun get(): Any {
        // Every get queries all four providers and builds a new tag-11 holder, so nothing is
        // cached between calls.
        val executor = (primary as cb.a_2).get() as Executor
        val logger = (secondary as cb.a_2).get() as n7.c_2
        val gestureRecognizer = (tertiary as c2_2).get() as c2_2
        val isReusedFramework = (quaternary as cb.a_2).get() as o7.c_2
        return TaggedHolder(executor, logger, gestureRecognizer, isReusedFramework, 11)
    }

    override fun h(node: vd.m_2) {
        visitNode(node)
    }

    fun setSpansForNode(node: vd.s_2, start: Int) {
        val nodeClass = node.javaClass
        val configuration = primary as ad.m_2
        // Factories are found by the node's exact runtime class, so a subclass without its own
        // entry gets no spans.
        val factory = ((configuration.V as m7.g_2).S as Map<*, *>).get(nodeClass) as ra.e_2?
        if (factory != null) {
            setSpans(start, factory.a(configuration, secondary as b9.c_2))
        }
    }

    override fun i(node: vd.v_2) {
        visitNode(node)
    }

    /**
     * The cancel pass, flagged true, is sent only if dispatch was under way.
     */
    fun dispatchCancel(pointerEvent: w3.l_2) {
        if (secondary === w3.y_2.Dispatching) {
            val coordinates = primary as a4.u_2? ?: throw IllegalStateException("layoutCoordinates not set")
            w3.t_2.h(pointerEvent, coordinates.P(0L), b1.g_2(27, quaternary as w3.z_2), true)
        }
        // Set in every case, including from Unknown.
        secondary = w3.y_2.NotDispatching
    }

    override fun j(node: vd.n_2) {
        visitNode(node)
    }

    fun visitNode(node: vd.s_2) {
        // Visitors are looked up by exact node class. A registered visitor replaces the default
        // child walk completely, so children are visited only if that visitor calls visitChildren
        // itself.
        val nodeVisitor = (quaternary as Map<*, *>).get(node.javaClass) as ra.c_2?
        if (nodeVisitor != null) {
            nodeVisitor.a(this, node)
            return
        }
        visitChildren(node)
    }

    override fun k(node: vd.d_2) {
        visitNode(node)
    }

    fun visitChildren(parent: vd.s_2) {
        var child: vd.s_2? = parent.b
        while (child != null) {
            // The next sibling is read before the visit, so changes the visit makes to child.e do
            // not redirect the walk.
            val next = child.e
            child.a(this)
            child = next
        }
    }

    override fun l(node: vd.e_2) {
        visitNode(node)
    }

    override fun m(node: vd.r_2) {
        visitNode(node)
    }

    override fun n(node: vd.y_2) {
        visitNode(node)
    }

    override fun o(node: vd.x_2) {
        visitNode(node)
    }

    /**
     * Value at the given play time per dimension, cached in secondary and overwritten on every
     * call.
     */
    override fun p(playTimeNanos: Long, initialValue: c1.p_2, targetValue: c1.p_2, initialVelocity: c1.p_2): c1.p_2 {
        if (secondary == null) {
            secondary = initialValue.c()
        }
        val count = (secondary as c1.p_2).b()
        for (i in 0 until count) {
            (secondary as c1.p_2).e(i, (primary as a_2).C(i).b(playTimeNanos, initialValue.a(i), targetValue.a(i), initialVelocity.a(i)))
        }
        return secondary as c1.p_2
    }

    override fun r(node: vd.w_2) {
        visitNode(node)
    }

    override fun s(node: vd.b_2) {
        visitNode(node)
    }

    override fun t(node: vd.t_2) {
        visitNode(node)
    }

    /**
     * Only tag 13 has a custom form; every other tag uses Object's default string.
     */
    override fun toString(): String {
        return when (tag) {
            13 -> {
                return (primary as Socket).toString()
            }
            else -> super.toString()
        }
    }

    override fun u(node: vd.o_2) {
        visitNode(node)
    }

    override fun v(node: vd.g_2) {
        visitNode(node)
    }

    /**
     * Velocity at the given play time per dimension, cached in tertiary, the slot
     * decayVelocityFromNanos also uses.
     */
    override fun w(playTimeNanos: Long, initialValue: c1.p_2, targetValue: c1.p_2, initialVelocity: c1.p_2): c1.p_2 {
        if (tertiary == null) {
            tertiary = initialVelocity.c()
        }
        val count = (tertiary as c1.p_2).b()
        for (i in 0 until count) {
            (tertiary as c1.p_2).e(i, (primary as a_2).C(i).c(playTimeNanos, initialValue.a(i), targetValue.a(i), initialVelocity.a(i)))
        }
        return tertiary as c1.p_2
    }

    override fun x(node: vd.l_2) {
        visitNode(node)
    }

    override fun y(node: vd.h_2) {
        visitNode(node)
    }

    /**
     * Fills all four slots in order; other constructors leave the slots they do not set at null.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, quaternary: Any?, tag: Int) {
        this.tag = tag
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.quaternary = quaternary
    }

    /**
     * The consumer goes in secondary and the object from ec.j.a, made with Int.MAX_VALUE as its
     * first argument, goes in tertiary.
     */
    constructor(scope: cc.u_2, onComplete: a3.x_2, onUndeliveredElement: a6.k_2, consumeMessage: a6.e_2) {
        tag = 2
        primary = scope
        secondary = consumeMessage
        tertiary = ec.j.a(Int.MAX_VALUE, 6, null)
        quaternary = a6.a_2()
        // With no job in the scope's context, no completion handler is registered.
        val job = scope.q().k(cc.r_2.S) as cc.x0_2?
        if (job != null) {
            job.t(a6.x0_2(onComplete, this, onUndeliveredElement, 0))
        }
    }

    /**
     * Tag 15 leaves every slot null.
     */
    constructor(tag: Int) {
        this.tag = tag
        when (tag) {
            15 -> {
            }
            // Tag 18 gives the dispatcher queues: secondary holds ready calls and tertiary holds
            // running ones, as drainCallQueue and findExistingCall use them.
            18 -> {
                secondary = ArrayDeque<Any>()
                tertiary = ArrayDeque<Any>()
                quaternary = ArrayDeque<Any>()
            }
            // Tag 20 prepares the lists and the block-type set that the tag-21 constructor copies.
            20 -> {
                primary = ArrayList<Any>()
                secondary = ArrayList<Any>()
                tertiary = ArrayList<Any>()
                quaternary = sd.f_2.p
            }
            else -> {
                // Any other tag gets the fragment registry: primary is the added list and
                // secondary the active map keyed by who.
                primary = ArrayList<Any>()
                secondary = HashMap<Any, Any>()
                tertiary = HashMap<Any, Any>()
            }
        }
    }

    /**
     * The fresh i8.u_2 in quaternary serves only as getViewModel's lock.
     */
    constructor(store: androidx.lifecycle.c1_2, factory: androidx.lifecycle.a1_2, defaultExtras: o6.b_2) {
        tag = 16
        primary = store
        secondary = factory
        tertiary = defaultExtras
        quaternary = i8.u_2()
    }

    constructor(builder: TaggedHolder) {
        tag = 21
        val blockParserFactories = builder.primary as ArrayList<*>
        val enabledBlockTypes = builder.quaternary as LinkedHashSet<*>
        val factories = ArrayList<Any?>()
        factories.addAll(blockParserFactories)
        // Extra factories follow the builder's own, in the set's iteration order; a type missing
        // from sd.f_2.q adds null.
        for (blockType in enabledBlockTypes) {
            factories.add(sd.f_2.q.get(blockType as Class<*>))
        }
        primary = factories
        tertiary = a9.a_2(18)
        quaternary = builder.tertiary as ArrayList<*>
        secondary = builder.secondary as ArrayList<*>
        val inlineFactories = secondary as ArrayList<*>
        val context = l2.y0_2(inlineFactories, 18, Collections.EMPTY_MAP)
        sd.k_2(context)
    }

    /**
     * The AtomicInteger in secondary and the md objects are created per socket. The md objects
     * receive this holder before its constructor finishes.
     */
    @Throws(IOException::class)
    constructor(socket: Socket) {
        tag = 13
        primary = socket
        secondary = AtomicInteger()
        tertiary = md.d_2(this)
        quaternary = md.c_2(this)
    }

    constructor(view: d4.z_2, autofillTree: d3.k_2) {
        tag = 5
        primary = view
        secondary = autofillTree
        // Fails at construction if the system has no autofill service.
        val autofillManager = view.context.getSystemService(AutofillManager::class.java)
                ?: throw IllegalStateException("Autofill service could not be located.")
        tertiary = autofillManager
        view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES)
        // The view is marked important for autofill before its autofill id is read, and a null id
        // throws.
        quaternary = view.autofillId ?: throw u_2.j("Required value was null.")
    }

    /**
     * Pointer state starts as Unknown, and primary, the layout coordinates, stays null until
     * assigned.
     */
    constructor(filter: w3.z_2) {
        tag = 19
        quaternary = filter
        secondary = w3.y_2.Unknown
    }

    /**
     * Fills the slots visitNode, setSpans and setSpansForNode read: configuration, render props,
     * text builder and the class-to-visitor map.
     */
    constructor(configuration: ad.m_2, renderProps: b9.c_2, builder: ra.h_2, nodeVisitors: Map<*, *>, blockHandler: t7.g_2) {
        tag = 17
        primary = configuration
        secondary = renderProps
        tertiary = builder
        quaternary = nodeVisitors
    }

    /**
     * Only stores the four collaborators in order.
     */
    constructor(cameraRepository: g0.i0_2, cameraCoordinator: y.a_2, useCaseConfigFactory: t.l0_2, streamSpecsCalculator: c4.u_2) {
        tag = 0
        primary = cameraRepository
        secondary = cameraCoordinator
        tertiary = useCaseConfigFactory
        quaternary = streamSpecsCalculator
    }

    constructor(typeface: Typeface, metadataList: f6.b_2) {
        tag = 6
        quaternary = typeface
        primary = metadataList
        tertiary = e6.v_2(1024)

        // A zero field offset means the list is absent and its count is 0; otherwise the count is
        // read where the stored relative offset points. Absolute getInt calls do not move the
        // buffer's position.
        val listOffset = metadataList.a(6)
        val lastCodePointCount = (if ((listOffset != 0)) ((metadataList.U as ByteBuffer).getInt(
                listOffset + metadataList.R + (metadataList.U as ByteBuffer).getInt(listOffset + metadataList.R))) else 0)
        // Two chars per entry let any code point, including one that needs a surrogate pair, fit
        // at index i*2; a single-char code point leaves the second slot as '\0'. Example: entry 3
        // writes at indices 6 and 7.
        secondary = CharArray(lastCodePointCount * 2)

        val entriesOffset = metadataList.a(6)
        val listLength = (if ((entriesOffset != 0)) ((metadataList.U as ByteBuffer).getInt(
                entriesOffset + metadataList.R + (metadataList.U as ByteBuffer).getInt(entriesOffset + metadataList.R))) else 0)

        // The loop count comes from the same read as the array size, so every write stays inside
        // the array.
        for (i in (0 until listLength)) {
            val metadata = e6.y_2(this, i)
            val idItem = metadata.b()
            val idOffset = idItem.a(4)
            val codepoint = if ((idOffset != 0)) ((idItem.U as ByteBuffer).getInt(idOffset + idItem.R)) else 0
            Character.toChars(codepoint, (secondary as CharArray), (i * 2))
            val checkItem = metadata.b()
            val checkOffset = checkItem.a(16)
            val listLength3 = if ((checkOffset != 0)) ((checkItem.U as ByteBuffer).getInt(
                    checkOffset + checkItem.R + (checkItem.U as ByteBuffer).getInt(checkOffset + checkItem.R))) else 0
            // The check is made per entry, before that entry is added to the tertiary index.
            e8_2.a("invalid metadata codepoint length", listLength3 > 0)
            val lengthItem = metadata.b()
            val lengthOffset = lengthItem.a(16)
            // Each entry is passed to the tertiary e6.v_2 (built with 1024) with 0 and the last
            // index of its code-point list.
            val codepointsLength = if ((lengthOffset != 0)) ((lengthItem.U as ByteBuffer).getInt(
                    lengthOffset + lengthItem.R + (lengthItem.U as ByteBuffer).getInt(lengthOffset + lengthItem.R))) else 0
            (tertiary as e6.v_2).a(metadata, 0, codepointsLength - 1)
        }
    }

    /**
     * Builds the capture pipeline: secondary is the capture node, tertiary the processing node,
     * quaternary the input.
     */
    constructor(config: g0.a1_2, size: Size, characteristics: CameraCharacteristics, isVirtualCamera: Boolean) {
        tag = 7
        nf.a()
        primary = config
        // Throws IllegalStateException if the config has no option unpacker; the message falls
        // back to config.toString when the k0.l_2.L option is absent.
        val optionUnpacker = config.g(q2.y, null) as t.g0_2?
        if (optionUnpacker == null) {
            val fallbackName = config.toString()
            val message = "Implementation is missing option unpacker for " + (config.g(k0.l_2.L, fallbackName) as String)
            throw IllegalStateException(message)
        }
        val configBuilder = u1_2()
        optionUnpacker.a(config, configBuilder)
        configBuilder.f()
        val captureNode = c2_2(3, false)
        secondary = captureNode
        val mainExecutor = bg.c()
        val executor = config.g(k0.h_2.K, mainExecutor) as Executor?
        Objects.requireNonNull(executor)
        val quirks = l0.a_2.a
        val processingNode = f0.e_2()
        if (l0.a_2.a.k(LowMemoryQuirk::class.java) != null) {
            i0.h_2(executor)
        }
        processingNode.S = quirks
        processingNode.R = quirks.h(IncorrectJpegMetadataQuirk::class.java)
        tertiary = processingNode
        val outputFormats = ArrayList<Int>()
        // A nonzero b1_2.j option produces two output formats, 32 then 256. Otherwise one format
        // is chosen from the buffer-format option, then the input-format option if it is 4101 or
        // 32, else 256. Example: an input option of 35 yields 256.
        if ((config.g(g0.b1_2.j, 0) as Int) != 0) {
            outputFormats.add(32)
            outputFormats.add(256)
        } else {
            val bufferFormat = config.g(g0.a1_2.U, null) as Int?
            val format: Int
            if (bufferFormat != null) {
                format = bufferFormat
            } else {
                val inputFormatOption = config.g(g0.b1_2.i, null) as Int?
                format = if (inputFormatOption != null && inputFormatOption == 4101) 4101
                        else if (inputFormatOption != null && inputFormatOption == 32) 32 else 256
            }
            outputFormats.add(format)
        }
        val inputFormat = config.q()
        if (config.g(g0.a1_2.W, null) != null) {
            throw ClassCastException()
        }
        val requestEdge = o0.d_2()
        val errorEdge = o0.d_2()
        val input = f0.a_2(size, inputFormat, outputFormats, isVirtualCamera, requestEdge, errorEdge)
        quaternary = input
        // The capture node must not already have an input or a reader.
        e8_2.e("CaptureNode does not support recreation yet.", captureNode.U as f0.a_2? == null && captureNode.S as u1_2? == null)
        captureNode.U = input
        val imageListener = m1_2(1, captureNode)
        val hasSecondaryOutput = outputFormats.size > 1
        val reader: g0.e1_2
        val secondaryReader: n1_2?
        val requestConsumer: v1_2
        // Real cameras get readers with a depth of 4 that feed the shared image listener, and
        // their request consumer is made with mode 1.
        if (!isVirtualCamera) {
            val primaryReader: n1_2
            // With two formats, the primary reader uses 256 and the secondary uses 32, whatever
            // inputFormat is.
            if (hasSecondaryOutput) {
                primaryReader = n1_2(size.width, size.height, 256, 4)
                reader = primaryReader
                cf.a(imageListener, primaryReader.S)
                secondaryReader = n1_2(size.width, size.height, 32, 4)
                cf.a(imageListener, secondaryReader.S)
            } else {
                primaryReader = n1_2(size.width, size.height, inputFormat, 4)
                reader = primaryReader
                cf.a(imageListener, primaryReader.S)
                secondaryReader = null
            }
            requestConsumer = v1_2(captureNode, 1)
        } else {
            // A virtual camera always gets a single reader, so even with two formats no secondary
            // surface is set.
            val imageReader = a.a_2.a(size.width, size.height, inputFormat, 4)
            reader = a_2(22, imageReader)
            requestConsumer = v1_2(captureNode, 2)
            secondaryReader = null
        }
        val surface: Surface? = reader.getSurface()
        Objects.requireNonNull(surface)
        e8_2.e("The surface is already set.", input.a == null)
        input.a = b2_2(surface, size, inputFormat)
        captureNode.S = u1_2(reader)
        reader.i(b0_2(6, captureNode), bg.d())
        // The secondary surface, reader and listener are set only here, so closePipeline finds
        // input.b null in every other case.
        if (hasSecondaryOutput && secondaryReader != null) {
            val secondarySurface: Surface? = secondaryReader.getSurface()
            e8_2.e("The secondary surface is already set.", input.b == null)
            input.b = b2_2(secondarySurface, size, inputFormat)
            captureNode.T = u1_2(secondaryReader)
            secondaryReader.i(b0_2(6, captureNode), bg.d())
        }
        // Requests flow to the consumer chosen above, and errors flow to an f0.c_2 over the
        // capture node.
        requestEdge.b = requestConsumer
        errorEdge.b = f0.c_2(0, captureNode)
        (processingNode.S as g0.v1_2).k(IncorrectJpegMetadataQuirk::class.java)
    }

    /**
     * The callback is in primary and the context in secondary, with an empty wrapper list and menu
     * map for the action-mode methods.
     */
    constructor(context: Context, callback: ActionMode.Callback) {
        tag = 10
        secondary = context
        primary = callback
        tertiary = ArrayList<Any?>()
        quaternary = z0.o0_2(0)
    }

    /**
     * Each tag-14 constructor sets exactly one slot, and the slot's position shows which crypto
     * object it holds: signature, cipher, mac or credential.
     */
    constructor(signature: Signature) {
        tag = 14
        primary = signature
        secondary = null
        tertiary = null
        quaternary = null
    }

    constructor(cipher: Cipher) {
        tag = 14
        primary = null
        secondary = cipher
        tertiary = null
        quaternary = null
    }

    constructor(mac: Mac) {
        tag = 14
        primary = null
        secondary = null
        tertiary = mac
        quaternary = null
    }

    constructor(credential: IdentityCredential) {
        tag = 14
        primary = null
        secondary = null
        tertiary = null
        quaternary = credential
    }

    /**
     * The matcher in primary is what matchRange reads.
     */
    constructor(matcher: Matcher, input: CharSequence) {
        tag = 22
        primary = matcher
        secondary = input
        tertiary = t2.j(1, this)
    }

    /**
     * primary is the mutex and secondary the completion that runIfNeeded uses; tertiary is a copy
     * of the task list made by eb.m_2.M.
     */
    constructor(store: a6.j0_2, initTasks: List<*>) {
        tag = 1
        quaternary = store
        primary = kc.d_2()
        secondary = cc.x_2.a()
        tertiary = eb.m_2.M(initTasks)
    }

    /**
     * Result vectors start unset and are allocated on the first B, p or w call.
     */
    constructor(animationSpec: c1.y_2) : this(3, a_2(14, animationSpec))

    /**
     * Its single function moves calls between the ready and running queues of a tag-18 holder.
     */
    companion object {
        // Bit 1 of defaultsMask clears completedAsync, bit 4 clears calledAsync.
        @JvmStatic
        fun drainCallQueue(dispatcher: TaggedHolder, completedAsync: xc.k_2?, calledAsync: xc.k_2?, defaultsMask: Int) {
            // Example: mask 3 has bit 1 set and bit 4 clear, so completedAsync is dropped and
            // calledAsync is kept; the recursive call below relies on this to retire a call that
            // never started.
            val completedAsync = if ((defaultsMask and 1) != 0) null else completedAsync
            val calledAsync = if ((defaultsMask and 4) != 0) null else calledAsync

            // The shutdown state is read once, before locking; both the queue changes and the run
            // loop act on this snapshot.
            val isShutdown = (dispatcher.executorService() as ThreadPoolExecutor).isShutdown

            // Locks the dispatcher itself, the same monitor executorService uses.
            val callsToRun = synchronized(dispatcher) {
                if (calledAsync != null) {
                    // A finished call gives back its per-host slot and must still be in the
                    // running queue, otherwise this throws.
                    calledAsync.S.decrementAndGet()
                    val removedFromRunning = (dispatcher.tertiary as ArrayDeque<*>).remove(calledAsync)
                    if (!removedFromRunning) throw IllegalStateException("Call wasn't in-flight!")
                }
                if (completedAsync != null) {
                    (dispatcher.secondary as ArrayDeque<xc.k_2>).add(completedAsync)
                    // Share the per-host call counter with an existing call to the same host.
                    val executeHost = dispatcher.findExistingCall((completedAsync.T.S.S as tc.p_2).d)
                    // The search runs after the add and checks running calls first. If no other
                    // call to that host exists, it may find completedAsync itself, and the counter
                    // stays the same.
                    if (executeHost != null) completedAsync.S = executeHost.S
                }
                if (calledAsync != null && (isShutdown || (dispatcher.tertiary as ArrayDeque<*>).isEmpty())) {
                    (dispatcher.quaternary as ArrayDeque<*>).isEmpty()
                }

                // Promotion stops once 64 calls are running, and skips calls whose host counter is
                // already 5 or more, leaving them queued. Example: with 63 running and ready calls
                // at host counts 5, 2 and 0, the second is promoted and the loop stops before the
                // third.
                if (!isShutdown) {
                    val runnables = ArrayList<xc.k_2>()
                    val i = (dispatcher.secondary as ArrayDeque<*>).iterator()
                    while (i.hasNext()) {
                        val asyncCall = i.next() as xc.k_2
                        // Max capacity.
                        if ((dispatcher.tertiary as ArrayDeque<*>).size >= 64) break
                        // Per-host limit.
                        if (asyncCall.S.get() < 5) {
                            // Removed through the iterator, so the walk over the ready queue stays
                            // valid.
                            i.remove()
                            asyncCall.S.incrementAndGet()
                            runnables.add(asyncCall)
                            (dispatcher.tertiary as ArrayDeque<xc.k_2>).add(asyncCall)
                        }
                    }
                    // The list is wrapped so it can be read back through S after the lock is
                    // released.
                    m7.g_2(27, runnables)
                } else {
                    // Executor is shut down; fail all the waiting calls.
                    val cancelledCalls = eb.m_2.M(dispatcher.secondary as ArrayDeque<*>)
                    (dispatcher.secondary as ArrayDeque<*>).clear()
                    // When shut down, every ready call is copied out and the queue is emptied, so
                    // none is promoted later.
                    m7.g_2(27, cancelledCalls)
                }
            }

            // Executor submission and failure callbacks run outside the dispatcher lock.
            val calls = callsToRun.S as List<*>
            val size = calls.size
            for (i_ in 0 until size) {
                val cancelledCall = calls[i_] as xc.k_2
                // Each call is failed with an InterruptedIOException that has no cause, passed to
                // T.k and then to R.j together with T.
                if (isShutdown) {
                    val dVar = InterruptedIOException("executor rejected")
                    dVar.initCause(null)
                    val n_ = cancelledCall.T
                    n_.k(dVar)
                    cancelledCall.R.j(n_, dVar)
                } else {
                    // Submission failures carry the RejectedExecutionException as their cause.
                    val executor = dispatcher.executorService()
                    val n2_ = cancelledCall.T
                    var success = false
                    try {
                        (executor as ThreadPoolExecutor).execute(cancelledCall)
                        success = true
                    } catch (e_: RejectedExecutionException) {
                        val dVar_ = InterruptedIOException("executor rejected")
                        dVar_.initCause(e_)
                        val n_ = cancelledCall.T
                        n_.k(dVar_)
                        cancelledCall.R.j(n_, dVar_)
                    } finally {
                        if (!success) {
                            // Any failed submission is retired as calledAsync through the call's
                            // own dispatcher, which frees its host slot, removes it from the
                            // running queue and promotes further calls.
                            drainCallQueue(n2_.R.a, null, cancelledCall, 3)
                        }
                    }
                }
            }
        }
    }
}

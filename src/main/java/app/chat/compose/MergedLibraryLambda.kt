/*
 * Runs one of several fixed steps chosen by branch. Each branch casts first, second and the
 * invoked value to the types it needs and hands them to other methods. Branches 2 and 4 pick
 * between two placement calls by a flag, and branch 3 unpacks a packed offset. Branch 14 walks
 * control words to report keys, branch 17 records a failure under a lock, and branch 22 runs a
 * source with a flag set. The object holds no state of its own; every effect lands on first,
 * second or value.
 */
package app.chat.compose

import android.view.View
import java.util.concurrent.CancellationException

/**
 * Library lambdas that R8 merged into [BranchingLambda] together with the app's own, moved here
 * unchanged. They are Compose library code (placement in foundation-layout's private OffsetNode,
 * OffsetPxNode and PaddingNode, accessor counting in the internal WindowInsetsHolder, and runtime
 * internals such as the Recomposer's shutdown and snapshot observation) and read private or
 * internal members of library classes that have no public counterpart, so this file cannot compile
 * and is kept out of the build (excluded sources). Nothing in the app creates these branches; the library
 * runs its own copies.
 */
@Suppress("UNCHECKED_CAST")
class MergedLibraryLambda(
    val first: Any?,
    val branch: Int,
    val second: Any?,
) : (Any?) -> Any? {
    /**
     * Most branches return Unit, while 5, 19, 20 and 25 return whatever their last call returns. A
     * first, second or value of another type fails with ClassCastException when invoked, not at
     * construction.
     */
    override fun invoke(value: Any?): Any? = when (branch) {
        2 -> {
            // first, second and value become the container, the placeable and the scope, and f0
            // and g0 pass through scope.Q before either call.
            val container = first as k1.h1_2
            val placeable = second as a4.g1_2
            val scope = value as a4.f1_2
            // The flag picks which of the two placement calls is used for the same coordinates.
            if (container.h0) {
                a4.f1_2.m(
                    scope,
                    placeable,
                    scope.Q(container.f0),
                    scope.Q(container.g0),
                )
            } else {
                a4.f1_2.h(
                    scope,
                    placeable,
                    scope.Q(container.f0),
                    scope.Q(container.g0),
                )
            }
            Unit
        }
        3 -> {
            val container = first as k1.j1_2
            val placeable = second as a4.g1_2
            val scope = value as a4.f1_2
            // The offset packs x in the high 32 bits and y in the low 32 bits, e.g.
            // 0x0000000A_00000014 gives x 10 and y 20.
            val offset = (container.f0.invoke(scope) as a5.j).a
            if (container.g0) {
                // The arithmetic shift and toInt keep both signs, so 0xFFFFFFFF_FFFFFFFE gives x
                // -1 and y -2.
                a4.f1_2.o(scope, placeable, (offset shr 32).toInt(), (0xFFFFFFFFL and offset).toInt())
            } else {
                a4.f1_2.q(scope, placeable, (offset shr 32).toInt(), (0xFFFFFFFFL and offset).toInt(), null, 12)
            }
            Unit
        }
        4 -> {
            val container = first as k1.l1_2
            val placeable = second as a4.g1_2
            val scope = value as a4.f1_2
            // Same shape as branch 2, but the class is l1_2 and its j0 flag picks the call.
            if (container.j0) {
                a4.f1_2.m(
                    scope,
                    placeable,
                    scope.Q(container.f0),
                    scope.Q(container.g0),
                )
            } else {
                a4.f1_2.h(
                    scope,
                    placeable,
                    scope.Q(container.f0),
                    scope.Q(container.g0),
                )
            }
            Unit
        }
        5 -> {
            val profile = first as k1.k2_2
            val view = second as View
            // a is called on the view first; then profile, 4 and view go to c1.f0_2, whose result
            // is returned.
            profile.a(view)
            c1.f0_2(profile, 4, view)
        }
        14 -> {
            val currentValues = first as Set<*>
            val effect = second as l2.u0_2
            // Only values in the given set cause anything to be invalidated.
            if (currentValues.contains(value)) {
                val placed = effect.b
                val invalidated = effect.d
                // A null lookup leaves nothing to do. Otherwise the entry is either a z0.g0_2 that
                // groups several keys or a single key.
                val entry = placed.g(value)
                if (entry != null) {
                    if (entry is z0.g0_2) {
                        val keys = entry.b
                        val occupied = entry.a
                        // The final control word is not walked, so with 3 words the walk covers
                        // words 0 and 1.
                        val lastIndex = occupied.size - 2
                        // With fewer than two control words, lastIndex is negative and nothing is
                        // walked.
                        if (lastIndex >= 0) {
                            var byteIdx = 0
                            // Walk the control words; a byte below 0x80 marks a filled slot.
                            while (true) {
                                var block = occupied[byteIdx]
                                // A word whose eight bytes all have the high bit set and bit 6
                                // clear has no filled slot, so the whole group of eight is
                                // skipped.
                                if (((block.inv() shl 7) and block and -9187201950435737472L) != -9187201950435737472L) {
                                    // Every group before the last holds 8 slots; the last one may
                                    // hold fewer, and the loop stops after it.
                                    val slotCount = 8 - ((byteIdx - lastIndex).inv() ushr 31)
                                    for (slot in 0 until slotCount) {
                                        // The low byte is the control byte for this slot; shifting
                                        // by 8 moves to the next one.
                                        if ((block and 255L) < 128L) {
                                            // Slot index is group times 8 plus the byte position,
                                            // e.g. group 2 byte 3 is key 19.
                                            invalidated.a(keys[(byteIdx shl 3) + slot] as ec.t_2)
                                        }
                                        // The bits the arithmetic shift fills in from the top are
                                        // never read, since at most eight bytes are tested.
                                        block = block shr 8
                                    }
                                    // Only the last word reads fewer than 8 slots, so the walk
                                    // ends right after it.
                                    if (slotCount != 8) {
                                        break
                                    }
                                }
                                // This exit is taken when the last word had no filled slot and its
                                // inner loop was skipped.
                                if (byteIdx == lastIndex) break
                                byteIdx++
                            }
                        }
                    } else {
                        // A single entry is invalidated directly instead of walking a set.
                        invalidated.a(entry as ec.t_2)
                    }
                }
            }
            Unit
        }
        15 -> {
            val effect = first as l2.u0_2
            val entered = second as ec.t_2
            // Stores value with entered as a new l2.r0_2 in effect.c; nothing is reported here.
            effect.c.add(l2.r0_2(value, entered))
            Unit
        }
        16 -> {
            val producer = first as l2.p_2
            val token = second as z0.g0_2?
            producer.z(value)
            token?.a(value)
            Unit
        }
        17 -> {
            val context = first as l2.t1_2
            val throwable = second as Throwable?
            val failure = value as Throwable?
            synchronized(context.c) {
                if (throwable != null) {
                    if (failure != null && failure !is CancellationException) {
                        throwable.addSuppressed(failure)
                    }
                }
                context.e = throwable
                context.u.j(null, l2.r1_2.ShutDown)
            }
            Unit
        }
        18 -> {
            val composer = first as n1.c_2
            val flushContext = second as n1.d_2
            // Each pending action is run once and then cleared so a later flush cannot repeat it.
            composer.f0?.b()
            composer.f0 = null
            flushContext.b?.Q(Unit)
            flushContext.b = null
            Unit
        }
        19 -> {
            val provider = first as n1.y0_2
            val initializer = second
            // initializer goes to provider.T.i first; then provider, 5 and initializer go to
            // c1.f0_2, whose result is returned.
            provider.T.i(initializer)
            c1.f0_2(provider, 5, initializer)
        }
        20 -> {
            val composer = first as z2.e_2
            val invalidationState = second as z2.c_2
            val restored = value as Map<*, *>
            // Returns the new n1.y0_2 built from the three values.
            n1.y0_2(composer, restored, invalidationState)
        }
        21 -> {
            val block = first as (Any?, Any?) -> Any?
            val notification = second as a0.c2_2
            // Calls block with value's a and notification.v().b and discards its result.
            block.invoke((value as n1.b1_2).a, notification.v().b)
            Unit
        }
        22 -> {
            // first is cast to l2.v0_2 but used only through the l2.j2_2 type.
            val state: l2.j2_2 = first as l2.v0_2
            val payloads = second as ArrayList<Any?>
            val invalidationState = value as a4.f1_2
            val source = d2.s0_2(payloads, 4)
            // The flag is set only while the source runs and is reset right after.
            invalidationState.R = true
            source.invoke(invalidationState)
            invalidationState.R = false
            // The value is read after the run, which registers this step as a reader of it.
            state.value
            Unit
        }
        24 -> {
            val state = first as s1.h0_2
            val brush = second as j3.q_2
            val container = value as c4.l0_2
            // Content is drawn first and the brush overlay only when either state flag is true.
            container.a()
            if ((state.s.value as Boolean) || (state.t.value as Boolean)) {
                l3.d_2.r0(container, brush, 0L, 0L, 0.0f, null, 126)
            }
            Unit
        }
        25 -> {
            val subscriber = first as l2.v0_2
            val reset = second as i1.j
            // subscriber, 6 and reset go to c1.f0_2, and its result is returned.
            c1.f0_2(subscriber, 6, reset)
        }
        else -> throw IllegalArgumentException("branch $branch")
    }
}

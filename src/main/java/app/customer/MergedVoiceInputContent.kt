/*
 * Takes the holder from first, the interaction source from second and the composer from arg2, and
 * builds the value returned by e2.b. It makes three values in a fixed order: a delta callback, a
 * draggable state built from the newest callback, and an s1.u0_2 built from that state and the
 * holder. Each value is rebuilt only under its own condition. The group opened at the start is
 * closed before the result is returned.
 */
package app.customer

import app.motion.e2
import app.motion.n2_2

/**
 * The library kind R8 merged into [VoiceInputContent], moved here unchanged: the text field's
 * scrollable modifier over foundation's internal `TextFieldScrollerPosition`, so this file is kept
 * out of the build (excluded sources). Nothing in the app creates it.
 */
class MergedVoiceInputContent(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val flag: Boolean,
) : Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? = when (kind) {
        else -> {
            // These casts throw ClassCastException if first or second holds another type. The
            // holder's f supplies the orientation, and its value is read twice below.
            val holder = first as s1.v0_2
            val state = holder.f
            val interactionSource = second as i1.j
            val composer = arg2 as l2.f0_2
            // Opens a group closed by p(false) before returning; both must stay paired.
            composer.X(-2137546592)
            // isRtl feeds reverseDirection. Vertical gives true under any layout. Horizontal gives
            // true under left-to-right and false only under right-to-left.
            val isRtl = composer.j(d4.p1_2.n) == a5.m_2.Rtl
            // Vertical scroll, or any layout that is not right-to-left, reverses the delta
            // direction.
            val reverseDirection = (state.value as g1.u1_2) == g1.u1_2.Vertical || !isRtl
            val holderChanged = composer.f(holder)
            var onDelta = composer.M()
            val empty = l2.k_2.a
            // The delta callback is rebuilt when holder changes, otherwise the cached one is
            // reused.
            if (holderChanged || onDelta == empty) {
                onDelta = kc.b_2(19, holder)
                composer.h0(onDelta)
            }
            // Wrapping in remembered state lets the draggable state below stay fixed while still
            // calling the newest callback.
            val latestOnDelta = l2.q_2.z(onDelta as Function1<*, *>, composer)
            var draggable = composer.M()
            // Created once only; it reads the callback through latestOnDelta, so it needs no
            // rebuild when holder changes.
            if (draggable == empty) {
                val deltaHandler = aa.j0_2(latestOnDelta, 28)
                val draggableState = g1.n_2(deltaHandler)
                composer.h0(draggableState)
                draggable = draggableState
            }
            val draggableState = draggable as n2_2
            // `or` does not short-circuit, so composer.f is called for holder even when the
            // draggable check has already returned true.
            val changed = composer.f(draggableState) or composer.f(holder)
            var scrollable = composer.M()
            // Rebuilt if either the draggable state or the holder changes, since it captures both.
            if (changed || scrollable == empty) {
                scrollable = s1.u0_2(draggableState, holder)
                composer.h0(scrollable)
            }
            // The third argument is true only when flag is set and holder.b.g() is non-zero. For
            // example, flag true with 0.0f passes false, and flag false always passes false.
            val result = e2.b(
                scrollable as s1.u0_2,
                state.value as g1.u1_2,
                if (!flag || holder.b.g() == 0.0f) false else true,
                reverseDirection,
                interactionSource,
            )
            composer.p(false)
            result
        }
    }
}

/*
 * One class serves as two composable lambdas chosen by kind. Kind 0 decorates a text field: a
 * full-width box whose measure policy is picked by flag. It shows label as a styled placeholder
 * when zb.h_2.C(text) holds, then draws the inner field. Any other kind draws recording-button
 * content: a stop or mic icon chosen by a Boolean state, then a label. Both icons are built on
 * first use and kept in static fields shared by every instance.
 */
package app.customer

import com.ralmelor.waic.android.R
import h2.i5
import h2.u5_2
import h2.v5_2
import app.icons.ne
import app.icons.rd_2
import k1.x1_2
import app.state2.j2_2
import h2.k
import l2.P
import l2.S
import l2.T
import l2.X
import l2.a0
import l2.h
import l2.j
import l2.k
import l2.k0
import l2.l
import l2.p

// The library kind R8 had merged into this class (a text field's scroll) stands in MergedVoiceInputContent.
class VoiceInputContent(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val flag: Boolean,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * This constructor fixes kind to 0, storing text in first and label in second. Other kinds
     * need the primary constructor with a ResourceProvider and a state.
     */
    constructor(text: String, label: String, flag: Boolean) : this(0, text, label, flag)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? = when (kind) {
        0 -> {
            val text = first as String
            val label = second as String
            val innerTextField = arg1 as Function2<Any?, Any?, Any?>
            val composer = arg2 as l2.f0_2
            val flags = arg3 as Int
            // When bits 1 and 2 of flags are clear, bit 2 (4) is added if h accepts
            // innerTextField, else bit 1 (2). For example, flags 0 becomes 4 or 2, while flags 2
            // stays 2.
            val dirtyState = if ((flags and 0x6) == 0) flags or (if (composer.h(innerTextField)) 4 else 2) else flags
            // The body runs only when P accepts bit 0 and whether bits 0, 1 and 4 differ from
            // 0x12. A dirtyState of exactly 0x12 makes that second argument false.
            if (composer.P(dirtyState and 1, (dirtyState and 0x13) != 0x12)) {
                val modifierCompanion = c3.n_2.a
                val fillModifier = x1_2.c(modifierCompanion, 1.0f)
                val measurePolicy = k1.o_2.d(if (flag) c3.b_2.W else c3.b_2.T, false)
                val compositeKeyHash = composer.T.hashCode()
                val localMap = composer.l()
                val materialized = c3.a_2.c(fillModifier, composer)
                val nodeFactory = c4.g_2.b
                // emits the layout node that hosts the placeholder and the text field
                composer.a0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.k0()
                }
                l2.q_2.B(measurePolicy, composer, c4.g_2.f)
                l2.q_2.B(localMap, composer, c4.g_2.e)
                l2.q_2.B(compositeKeyHash, composer, c4.g_2.g)
                l2.q_2.x(composer, c4.g_2.h)
                l2.q_2.B(materialized, composer, c4.g_2.d)
                // Each branch opens with X under its own key and closes with p(false). The
                // placeholder call only appears in the first branch.
                if (zb.h_2.C(text)) {
                    composer.X(1814956195)
                    val textStyle = (composer.j(v5_2.a) as u5_2).k
                    val placeholderColor = j3.u_2.b(0.48f, h2.t0_2.s(composer.j(h2.u0_2.a)))
                    i5.b(
                        label, null, placeholderColor, 0L, null, 0L, y4.k_2(6),
                        0L, 0, false, 0, 0, textStyle, composer, 0, 0, 130042,
                    )
                    composer.p(false)
                } else {
                    composer.X(1815289507)
                    composer.p(false)
                }
                // The inner field is called after the placeholder and gets only bits 1 to 3 of
                // dirtyState; 0x15 masked with 0xE passes 4.
                innerTextField(composer, dirtyState and 0xE)
                composer.p(true)
            } else {
                composer.S()
            }
            Unit
        }
        else -> {
            // For any non-zero kind, first must be an ea.ResourceProvider and second an l2.v0_2
            // whose value is a Boolean, or these casts throw.
            val resolver = (first as ea.ResourceProvider).strings
            val isRecording: j2_2 = second as l2.v0_2
            val composer = arg2 as l2.f0_2
            val flags = arg3 as Int
            if (composer.P(flags and 0x1, (flags and 0x11) != 0x10)) {
                val modifierCompanion = c3.n_2.a
                val icon: p3.f_2
                if (isRecording.value as Boolean) {
                    var stopIcon = ne.a
                    // On first use ne.a is null, so the stop icon is built here and stored back.
                    // Every later call from any instance reuses it.
                    if (stopIcon == null) {
                        // builds the icon once and caches it
                        val builder = p3.e_2("Filled.Stop", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = j3.q0_2(j3.u_2.b)
                        val path = ArrayList<Any>(32)
                        path.add(p3.n_2(6.0f, 6.0f))
                        path.add(p3.t_2(12.0f))
                        path.add(p3.z_2(12.0f))
                        path.add(p3.l_2(6.0f))
                        path.add(p3.j.c)
                        p3.e_2.a(builder, path, 0, fill)
                        stopIcon = builder.b()
                        ne.a = stopIcon
                    }
                    icon = stopIcon
                } else {
                    var micIcon = rd_2.a
                    if (micIcon == null) {
                        // builds the icon once and caches it
                        val builder = p3.e_2("Filled.Mic", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = j3.q0_2(j3.u_2.b)
                        val path = a0.u_2.k(12.0f, 14.0f)
                        path.j(1.66f, 0.0f, 2.99f, -1.34f, 2.99f, -3.0f)
                        path.o(15.0f, 5.0f)
                        path.j(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f)
                        path.r(9.0f, 3.34f, 9.0f, 5.0f)
                        path.w(6.0f)
                        path.j(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f)
                        path.g()
                        path.q(17.3f, 11.0f)
                        path.j(0.0f, 3.0f, -2.54f, 5.1f, -5.3f, 5.1f)
                        path.r(6.7f, 14.0f, 6.7f, 11.0f)
                        path.o(5.0f, 11.0f)
                        path.j(0.0f, 3.41f, 2.72f, 6.23f, 6.0f, 6.72f)
                        path.o(11.0f, 21.0f)
                        path.n(2.0f)
                        path.w(-3.28f)
                        path.j(3.28f, -0.48f, 6.0f, -3.3f, 6.0f, -6.72f)
                        path.n(-1.7f)
                        path.g()
                        p3.e_2.a(builder, path.a, 0, fill)
                        micIcon = builder.b()
                        rd_2.a = micIcon
                    }
                    icon = micIcon
                }
                h2.n1_2.b(icon, null, x1_2.i(modifierCompanion, 16), 0L, composer, 432, 8)
                k1.c_2.f(x1_2.m(modifierCompanion, 6), composer)
                // Recording is checked before flag, so when both are true the label is
                // waic_stop_and_transcribe. With neither set, it is waic_transcribe_recording.
                i5.b(
                    if (isRecording.value as Boolean) {
                        resolver.g(arrayOfNulls<Any>(0), R.string.waic_stop_and_transcribe)
                    } else if (flag) {
                        resolver.g(arrayOfNulls<Any>(0), R.string.waic_transcribing)
                    } else {
                        resolver.g(arrayOfNulls<Any>(0), R.string.waic_transcribe_recording)
                    },
                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                )
            } else {
                composer.S()
            }
            Unit
        }
    }
}

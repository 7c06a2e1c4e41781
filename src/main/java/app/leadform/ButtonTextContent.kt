package app.leadform

import c3.n_2
import h2.i5
import h2.n1_2
import h2.u5_2
import h2.v5_2
import app.icons.he
import k1.c_2
import k1.x1_2
import app.state2.f0_2
import r4.k_2

/**
 * Button content lambdas showing [text]; [caseIndex] selects the variant
 * (styled label, plain label, label with a leading icon, or single-line label).
 */
class ButtonTextContent(
    text: String,
    caseIndex: Int,
) : (Any?, Any?, Any?) -> Any? {
    @JvmField
    val caseIndex: Int = caseIndex

    @JvmField
    val text: String = text

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // The composer and changed flags arrive as Any? and are cast here; a caller passing other
        // types fails with ClassCastException before any branch runs.
        val composer = composerArg as f0_2
        val changed = changedArg as Int
        when (caseIndex) {
            0 -> {
                // Skips emitting only when bit 0 of changed is clear and the 0x11 bits equal 16;
                // otherwise the content is emitted, else composer.S() skips it.
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // Takes the h field of the u5_2 value the composer returns for v5_2.a as the
                    // label style, so case 0 differs from the plain cases by style and weight.
                    val style = (composer.j(v5_2.a) as u5_2).h
                    val fontWeight = k_2.Y
                    i5.b(text, null, 0L, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, style, composer, 1572864, 0, 131006)
                } else {
                    composer.S()
                }
            }

            1 -> {
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    i5.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.S()
                }
            }

            2 -> {
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    i5.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.S()
                }
            }

            3 -> {
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    i5.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.S()
                }
            }

            4 -> {
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    i5.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.S()
                }
            }

            5 -> {
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // Leading icon, a small gap, then the label.
                    val icon = he.a()
                    val modifier = n_2.a
                    // The icon gets a modifier from x1_2.i with 16 and the gap from x1_2.m with 6,
                    // placing a fixed spacer between icon and label.
                    n1_2.b(icon, null, x1_2.i(modifier, 16), 0L, composer, 432, 8)
                    c_2.f(x1_2.m(modifier, 6), composer)
                    i5.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.S()
                }
            }

            6 -> {
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // Differs from the plain label call by passing 1 where the others pass 0 and
                    // different flag masks; cases 6 and the else branch share this call.
                    i5.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 24576, 245758)
                } else {
                    composer.S()
                }
            }

            else -> {
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    i5.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 24576, 245758)
                } else {
                    composer.S()
                }
            }
        }
        // Always returns Unit, since the lambda type requires a return value.
        return Unit
    }
}

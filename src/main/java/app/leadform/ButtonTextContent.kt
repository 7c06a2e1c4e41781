@file:OptIn(InternalComposeApi::class)

package app.leadform

import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Save
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import h2.i5
import h2.n1_2
import h2.v5_2
import k1.c_2
import k1.x1_2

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
        val composer = composerArg as Composer
        val changed = changedArg as Int
        when (caseIndex) {
            0 -> {
                // Skips emitting only when bit 0 of changed is clear and the 0x11 bits equal 16;
                // otherwise the content is emitted, else composer.skipToGroupEnd() skips it.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Takes titleMedium of the typography the composer returns for v5_2.a as the
                    // label style, so case 0 differs from the plain cases by style and weight.
                    val style = (composer.consume(v5_2.a) as Typography).titleMedium
                    val fontWeight = FontWeight.Bold
                    i5.b(text, null, 0L, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, style, composer, 1572864, 0, 131006)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    i5.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    i5.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            3 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    i5.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            4 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    i5.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            5 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Leading icon, a small gap, then the label.
                    val icon = Icons.Filled.Save
                    val modifier = Modifier
                    // The icon is 16 in size and the gap 6 wide, placing a fixed spacer between
                    // icon and label.
                    n1_2.b(icon, null, x1_2.i(modifier, 16f), 0L, composer, 432, 8)
                    c_2.f(modifier.width(6.dp), composer)
                    i5.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            6 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Differs from the plain label call by passing 1 where the others pass 0 and
                    // different flag masks; cases 6 and the else branch share this call.
                    i5.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 24576, 245758)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    i5.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 24576, 245758)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Always returns Unit, since the lambda type requires a return value.
        return Unit
    }
}

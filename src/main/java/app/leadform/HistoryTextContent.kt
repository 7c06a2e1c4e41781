/*
 * Draws one of four small composable pieces tied to a label string, chosen by kind. Kind 0 shows
 * an arrow icon and kind 1 a delete icon, each with a description string formatted with the label.
 * Kind 2 is a centred box showing the label's first character. Any other kind shows a formatted
 * selected-time text. Each invocation takes a Composer and a changed-flags Int, either draws or
 * calls skipToGroupEnd, and returns Unit. resourceProvider supplies every localized string through
 * strings.getString(args, id).
 */
@file:OptIn(InternalComposeApi::class)

package app.leadform

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.text.font.FontWeight

import app.state2.ComposeHelpers

import com.ralmelor.waic.android.R

import app.resources.ResourceProvider

/**
 * Implementing Function2 lets an instance be passed wherever a two-argument lambda taking the
 * Composer and the flags Int is expected.
 */
class HistoryTextContent : Function2<Any?, Any?, Any?> {
    /**
     * Values 0, 1 and 2 pick their own branch; every other value, including negatives, falls into
     * the selected-time branch. The two-argument constructor always sets 2.
     */
    @JvmField
    val kind: Int

    @JvmField
    val resourceProvider: ResourceProvider

    /**
     * Serves as the single format argument for both icon descriptions and the time text, and as
     * the source of the avatar character in kind 2.
     */
    @JvmField
    val label: String

    constructor(resourceProvider: ResourceProvider, label: String, kind: Int) {
        this.kind = kind
        this.resourceProvider = resourceProvider
        this.label = label
    }

    /**
     * These locals are shared by all branches; defaultEnabled is a constant false.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val kind = this.kind
        val unit = Unit
        val modifierCompanion = Modifier
        val defaultEnabled = false
        val label = this.label
        val resources = this.resourceProvider
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, 1 and flags)) {
                    // The material KeyboardArrowDown icon, which the library builds once and caches.
                    val icon = Icons.Filled.KeyboardArrowDown
                    // Compared with kind 1, this call passes 0L as the fourth argument instead of
                    // a theme colour, uses 20f instead of 18f for k1.x1_2.i, and ends with 8
                    // instead of 0.
                    h2.n1_2.b(
                        icon,
                        resources.strings.getString(arrayOf<Any?>(label), R.string.waic_select_history),
                        k1.x1_2.i(modifierCompanion, 20f),
                        0L,
                        composer,
                        384,
                        8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            1 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                // The if-expression equals (flags and 3) != 2, the same test kinds 0 and 2 use.
                // For example, flags 2 gives false and flags 3 gives true.
                if (composer.shouldExecute(if ((flags and 3) != 2) true else defaultEnabled, flags and 1)) {
                    val args = arrayOf<Any?>(label)
                    val deleteIcon = Icons.Filled.Delete
                    // The fourth argument is the onSurfaceVariant colour from the ColorScheme
                    // consumed through h2.u0_2.a. Color.value is the packed ULong, and toLong
                    // turns it into the Long argument.
                    h2.n1_2.b(
                        deleteIcon,
                        resources.strings.getString(args, R.string.waic_delete_history),
                        k1.x1_2.i(modifierCompanion, 18f),
                        (composer.consume(h2.u0_2.a) as ColorScheme).onSurfaceVariant.value.toLong(),
                        composer,
                        384,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            2 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Kind 2 builds its node by hand. It takes the key hash, the locals and the
                    // materialized modifier, starts a reusable node, creates it when inserting or
                    // reuses it otherwise, then sets the policy, locals, key hash and modifier
                    // through ComposeHelpers.
                    val boxPolicy = k1.o_2.d(Alignment.Center, false)

                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocals = composer.currentCompositionLocalMap
                    val composedModifier = composer.materialize(modifierCompanion)

                    val applier = c4.g_2.b

                    composer.startReusableNode()

                    if (composer.inserting) {
                        composer.createNode(applier)
                    } else {
                        composer.useNode()
                    }

                    ComposeHelpers.set(boxPolicy, composer, c4.g_2.f)
                    ComposeHelpers.set(currentCompositionLocals, composer, c4.g_2.e)
                    ComposeHelpers.set(compositeKeyHash, composer, c4.g_2.g)
                    ComposeHelpers.set(composedModifier, composer, c4.g_2.d)

                    // Only the first character is shown; an empty or blank initial
                    // falls back to a localised placeholder.
                    val avatarSeed = label.take(1)
                    // For example, label "Maria" gives "M". Both "" and " Maria" give a blank
                    // seed, so the fallback string is used, fetched with an empty argument array.
                    val avatarText = if (avatarSeed.isBlank()) {
                        resources.strings.getString(
                            arrayOfNulls<Any>(0),
                            R.string.waic_visit_avatar_fallback
                        )
                    } else {
                        avatarSeed
                    }

                    // The initial is drawn with bodyMedium from the consumed Typography, SemiBold
                    // weight and the onSurface colour.
                    val bodyStyle = (composer.consume(h2.v5_2.a) as Typography).bodyMedium
                    val fontWeight = FontWeight.SemiBold

                    h2.i5.b(
                        avatarText,
                        null,
                        (composer.consume(h2.u0_2.a) as ColorScheme).onSurface.value.toLong(),
                        0L,
                        fontWeight,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        bodyStyle,
                        composer,
                        1572864,
                        0,
                        131002
                    )

                    // Ends the node opened by startReusableNode above.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute(if ((flags and 3) != 2) true else defaultEnabled, flags and 1)) {
                    // The else branch formats the selected-time string with the label and draws it
                    // with labelMedium, SemiBold, onSurface and the modifier that k1.c_2.B builds
                    // from 12f and 9f.
                    val resolvedLabel = resources.strings.getString(
                        arrayOf<Any?>(label),
                        R.string.waic_selected_time
                    )
                    val modifier = k1.c_2.B(modifierCompanion, 12f, 9f)

                    val labelStyle = (composer.consume(h2.v5_2.a) as Typography).labelMedium

                    // Unlike the kind 2 call, this one also passes the modifier, the values 2 and
                    // 1 in the ninth and eleventh positions, and different trailing flag Ints.
                    h2.i5.b(
                        resolvedLabel,
                        modifier,
                        (composer.consume(h2.u0_2.a) as ColorScheme).onSurface.value.toLong(),
                        0L,
                        FontWeight.SemiBold,
                        0L,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        labelStyle,
                        composer,
                        1572912,
                        24960,
                        110520
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
        }
    }

    /**
     * This constructor fixes kind 2, the avatar branch, so the label supplies the displayed
     * initial.
     */
    constructor(label: String, resourceProvider: ResourceProvider) {
        kind = 2
        this.label = label
        this.resourceProvider = resourceProvider
    }
}

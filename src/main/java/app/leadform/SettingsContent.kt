/*
 * Chooses one of many composable bodies by a stored index, so a single Function3 class can stand
 * in for many separate lambdas. invoke receives a receiver scope, the Composer and a changed-flags
 * Int, then branches on the constructor's index to one private body. Most bodies run in a RowScope
 * and hand a resource string or a provider label to i5.b, sometimes after an Icons vector given to
 * n1_2.b and a width modifier given to c_2.f. Indices 23 to 25 expect a LazyItemScope, and 26 and
 * 27 expect a ColumnScope and call sectionHeader pairs split by divider. Indices 24 and 25 build
 * new instances with indices 26 and 27, so one body nests another body of this same class.
 */
@file:OptIn(InternalComposeApi::class)

package app.leadform

import androidx.compose.foundation.layout.ColumnScope as DialogScope
import androidx.compose.foundation.layout.RowScope as Project
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope as LayoutScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.DoneAll
import androidx.compose.material.icons.filled.Save
import androidx.compose.material.icons.outlined.Fingerprint
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.currentComposer
import app.adaptive.Heading
import app.mine.divider
import app.mine.sectionHeader
import app.mine.settingsSection
import app.state2.ComposeHelpers
import app.resources.ResourceProvider
import h2.i5
import h2.n1_2
import k1.c_2
import k1.x1_2

/**
 * Holds the ResourceProvider, which every body reads its strings or labels from, and the fixed
 * index that invoke switches on. The instance is immutable once built, so the body it stands for
 * is chosen at construction and never changes.
 */
class SettingsContent(
    val provider: ResourceProvider,
    val index: Int,)
    : Function3<Any?, Any?, Any?, Any> {

    /**
     * The result is always Unit, but the Function3 signature returns Any, so each body returns
     * Unit explicitly. Each branch casts p1 to a scope type of its own, so the caller must pass
     * the scope that matches the index: a RowScope for 0 to 22, 28 and the fallback, a
     * LazyItemScope for 23 to 25, and a ColumnScope for 26 and 27. A mismatch throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = when (index) {
        // Indices 0 through 22 and 28 all expect a RowScope receiver and differ mainly in the
        // string they hand to i5.b and in whether an icon and spacer come first.
        0 -> shoomaffa(p1, p2, p3)
        1 -> shoomjadeed(p1, p2, p3)
        2 -> shoomghuley(p1, p2, p3)
        3 -> shoomtimeout(p1, p2, p3)
        4 -> shoomretrycode(p1, p2, p3)
        5 -> shoomissue(p1, p2, p3)
        6 -> shoombarrea(p1, p2, p3)
        7 -> shoomprivacy(p1, p2, p3)
        8 -> shoomterms(p1, p2, p3)
        9 -> shoomedit(p1, p2, p3)
        10 -> shoomback(p1, p2, p3)
        11 -> shoomkhazf(p1, p2, p3)
        12 -> shoomtekrar(p1, p2, p3)
        13 -> shoomcopy(p1, p2, p3)
        14 -> shoomtaeed(p1, p2, p3)
        15 -> shoomrad(p1, p2, p3)
        16 -> shoomtolid_(p1, p2, p3)
        17 -> shoomokhel_(p1, p2, p3)
        18 -> shoomkhrdt_(p1, p2, p3)
        19 -> shoomresarepor_(p1, p2, p3)
        20 -> deleteRadarButton(p1, p2, p3)
        21 -> move_(p1, p2, p3)
        22 -> norsolaka(p1, p2, p3)
        // Indices 23, 24 and 25 cast p1 to LazyItemScope, so they are meant to be called as list
        // item content, not inside a row.
        23 -> immhelatNslatha(p1, p2, p3)
        24 -> usageHelpItem(p1, p2, p3)
        25 -> faqItem(p1, p2, p3)
        // Indices 26 and 27 are reached in practice through the composableLambda wrappers built by
        // indices 24 and 25, which pass a ColumnScope receiver.
        26 -> helpTopicsSection(p1, p2, p3)
        27 -> am_alagar(p1, p2, p3)
        28 -> secondaryOutlinedButton(p1, p2, p3)
        else -> primaryIconButton(p1, p2, p3)
    }

    /**
     * Index 0: an 18f-sized fingerprint icon, an 8.dp-wide spacer, then the fingerprint-unlock
     * string. The body runs only when shouldExecute allows it, otherwise the whole group is
     * skipped.
     */
    private fun shoomaffa(p1: Any?, p2: Any?, p3: Any?): Any {
        // p1 is cast but not read further. The cast still enforces that index 0 is called from a
        // RowScope.
        val scope = p1 as Project
        val composer = p2 as Composer
        val i = p3 as Int
        // Bit 0 of i is passed through, and the body runs unless bits 0 and 4 together read
        // exactly 16 (binary 10000). For example i = 16 leaves the decision to shouldExecute's
        // first argument as false, while i = 17 or i = 0 gives true.
        if (composer.shouldExecute((i and 0x11) != 16, i and 1)) {
            // The icon gets a null description, so only the text that follows describes it.
            n1_2.b(
                Icons.Outlined.Fingerprint, null, x1_2.i(Modifier, 18f), 0L, composer, 432, 8
            )
            // The 8.dp width here must stay in step with the icon size above if the gap between
            // icon and text is to look the same as in index 1.
            c_2.f(Modifier.width(8.dp), composer)
            // The string is looked up through provider.strings with no format arguments, each time
            // the body runs, so it reflects the provider's current resources.
            i5.b(
                provider.strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_use_fingerprint_unlock),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
            )
        } else {
            // When shouldExecute returns false, skipToGroupEnd tells the Composer to keep what
            // this group produced last time instead of running the body again. Leaving this out
            // would unbalance the group.
            composer.skipToGroupEnd()
        }
        // Unit is returned so the value fits the Any return type that Function3 requires.
        return Unit
    }

    /**
     * Index 1 matches index 0 in icon, spacer and string, and differs only in the size value
     * passed to x1_2.i, which is 19f here against 18f there.
     */
    private fun shoomjadeed(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as Project
        val composer = p2 as Composer
        val i = p3 as Int
        if (composer.shouldExecute((i and 0x11) != 16, i and 1)) {
            n1_2.b(
                Icons.Outlined.Fingerprint, null, x1_2.i(Modifier, 19f), 0L, composer, 432, 8
            )
            c_2.f(Modifier.width(8.dp), composer)
            i5.b(
                provider.strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_use_fingerprint_unlock),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Index 2 has no icon. It only hands the enter-PIN string to i5.b.
     */
    private fun shoomghuley(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as Project
        val composer = p2 as Composer
        val i = p3 as Int
        if (composer.shouldExecute((i and 0x11) != 16, i and 1)) {
            i5.b(
                provider.strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_enter_pin_code),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Index 3 is the only row body that passes a style argument to i5.b. It reads the current
     * value of h2.v5_2.a from the Composer and takes its labelMedium, and it changes two other
     * trailing arguments along with it.
     */
    private fun shoomtimeout(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as Project
        val composer = p2 as Composer
        val i = p3 as Int
        if (composer.shouldExecute((i and 0x11) != 16, i and 1)) {
            i5.b(
                provider.strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_get_verification_code),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0,
                (composer.consume(h2.v5_2.a) as Typography).labelMedium,
                composer, 0, 24576, 114686
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Index 4 has no icon and passes the verification-code-login string with the default arguments
     * shared by most bodies here.
     */
    private fun shoomretrycode(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as Project
        val composer = p2 as Composer
        val i = p3 as Int
        if (composer.shouldExecute((i and 0x11) != 16, i and 1)) {
            i5.b(
                provider.strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_verification_code_login),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Index 5 has no icon and passes the login-system string.
     */
    private fun shoomissue(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as Project
        val composer = p2 as Composer
        val i = p3 as Int
        if (composer.shouldExecute((i and 0x11) != 16, i and 1)) {
            i5.b(
                provider.strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_login_system),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Index 6 uses a smaller icon and gap than index 0, with size 16f and a 6.dp spacer, followed
     * by the save-address string. The fallback branch repeats this layout with a different label.
     */
    private fun shoombarrea(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as Project
        val composer = p2 as Composer
        val i = p3 as Int
        if (composer.shouldExecute((i and 0x11) != 16, i and 1)) {
            n1_2.b(
                Icons.Filled.Save, null, x1_2.i(Modifier, 16f), 0L, composer, 432, 8
            )
            c_2.f(Modifier.width(6.dp), composer)
            i5.b(
                provider.strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_save_address),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Index 7 takes its text from a provider method instead of a resource id, so whatever
     * cancelLabel returns at composition time is shown.
     */
    private fun shoomprivacy(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as Project
        val composer = p2 as Composer
        val i = p3 as Int
        if (composer.shouldExecute((i and 0x11) != 16, i and 1)) {
            // The label comes from provider.cancelLabel rather than a string resource; index 28
            // renders the same text.
            i5.b(
                provider.cancelLabel(),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Index 8 shows provider.saveLabel() as plain text with no icon.
     */
    private fun shoomterms(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as Project
        val composer = p2 as Composer
        val i = p3 as Int
        if (composer.shouldExecute((i and 0x11) != 16, i and 1)) {
            // Index 12 renders the same saveLabel text, and index 29 and above add a save icon
            // before it.
            i5.b(
                provider.saveLabel(),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Index 9 shows the edit-source-file string.
     */
    private fun shoomedit(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as Project
        val composer = p2 as Composer
        val i = p3 as Int
        if (composer.shouldExecute((i and 0x11) != 16, i and 1)) {
            i5.b(
                provider.strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_edit_source_file),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Index 10 shows the back-to-list string.
     */
    private fun shoomback(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as Project
        val composer = p2 as Composer
        val i = p3 as Int
        if (composer.shouldExecute((i and 0x11) != 16, i and 1)) {
            i5.b(
                provider.strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_back_to_list),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Index 11 shows the delete-report string.
     */
    private fun shoomkhazf(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as Project
        val composer = p2 as Composer
        val i = p3 as Int
        if (composer.shouldExecute((i and 0x11) != 16, i and 1)) {
            i5.b(
                provider.strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_delete_report),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Index 12 is identical in output to index 8. Both hand provider.saveLabel() to i5.b with the
     * same arguments.
     */
    private fun shoomtekrar(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as Project
        val composer = p2 as Composer
        val i = p3 as Int
        if (composer.shouldExecute((i and 0x11) != 16, i and 1)) {
            i5.b(
                provider.saveLabel(),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Index 13 shows the copy string.
     */
    private fun shoomcopy(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as Project
        val composer = p2 as Composer
        val i = p3 as Int
        if (composer.shouldExecute((i and 0x11) != 16, i and 1)) {
            i5.b(
                provider.strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_copy),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Index 14 shows the approve string.
     */
    private fun shoomtaeed(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as Project
        val composer = p2 as Composer
        val i = p3 as Int
        if (composer.shouldExecute((i and 0x11) != 16, i and 1)) {
            i5.b(
                provider.strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_approve),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Index 15 shows the discard string.
     */
    private fun shoomrad(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as Project
        val composer = p2 as Composer
        val i = p3 as Int
        if (composer.shouldExecute((i and 0x11) != 16, i and 1)) {
            i5.b(
                provider.strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_discard),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Index 16 shows the generate-draft string.
     */
    private fun shoomtolid_(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as Project
        val composer = p2 as Composer
        val i = p3 as Int
        if (composer.shouldExecute((i and 0x11) != 16, i and 1)) {
            i5.b(
                provider.strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_generate_draft),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Index 17 puts a 16f open-in-new icon before its text, like index 6.
     */
    private fun shoomokhel_(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as Project
        val composer = p2 as Composer
        val i = p3 as Int
        if (composer.shouldExecute((i and 0x11) != 16, i and 1)) {
            // The material icon, which the library builds once and caches.
            val icon = Icons.AutoMirrored.Filled.OpenInNew
            n1_2.b(icon, null, x1_2.i(Modifier, 16f), 0L, composer, 432, 8)
            // Unlike the other spacers, which use Modifier.width, this one passes the result of
            // x1_2.i(Modifier, 6f), the same helper used for icon sizes. Any change to that helper
            // affects this gap as well.
            c_2.f(x1_2.i(Modifier, 6f), composer)
            i5.b(
                provider.strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_open_wechat_scan),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Index 18 shows the bind-service string with no icon.
     */
    private fun shoomkhrdt_(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as Project
        val composer = p2 as Composer
        val i = p3 as Int
        if (composer.shouldExecute((i and 0x11) != 16, i and 1)) {
            i5.b(
                provider.strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_bind_work_wechat_service),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Index 19 shows the generate-forecast string.
     */
    private fun shoomresarepor_(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as Project
        val composer = p2 as Composer
        val i = p3 as Int
        if (composer.shouldExecute((i and 0x11) != 16, i and 1)) {
            i5.b(
                provider.strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_generate_forecast),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Index 20 shows the delete-radar string.
     */
    private fun deleteRadarButton(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as Project
        val composer = p2 as Composer
        val i = p3 as Int
        if (composer.shouldExecute((i and 0x11) != 16, i and 1)) {
            i5.b(
                provider.strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_delete_radar),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Index 21 has no text at all, only a send icon at size 18f.
     */
    private fun move_(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as Project
        val composer = p2 as Composer
        val i = p3 as Int
        if (composer.shouldExecute((i and 0x11) != 16, i and 1)) {
            // The material icon, which the library builds once and caches.
            val icon = Icons.AutoMirrored.Filled.Send
            // This is the only icon call that passes a content description, the send string, in
            // place of null. The flag argument is 384 here rather than the 432 used alongside null
            // elsewhere, so the two must change together.
            n1_2.b(
                icon,
                provider.strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_send),
                x1_2.i(Modifier, 18f), 0L, composer, 384, 8
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Index 22 uses the smallest icon and gap in this class, 15f and 4.dp, before the
     * mark-all-read string.
     */
    private fun norsolaka(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as Project
        val composer = p2 as Composer
        val i = p3 as Int
        if (composer.shouldExecute((i and 0x11) != 16, i and 1)) {
            // The material icon, which the library builds once and caches.
            val icon = Icons.Filled.DoneAll
            n1_2.b(icon, null, x1_2.i(Modifier, 15f), 0L, composer, 432, 8)
            c_2.f(Modifier.width(4.dp), composer)
            i5.b(
                provider.strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_mark_all_read),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Index 23 is a list item that calls Heading with the no-inbox-messages string. Its parameter
     * is named changed, but it is tested the same way as i in the row bodies.
     */
    private fun immhelatNslatha(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as LayoutScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // The string is resolved before the block is built, so the block captures only a
            // String and not the provider.
            val text = provider.strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_no_inbox_messages)
            ComposeHelpers.compose(composer, 0) {
                Heading(text)
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Index 24 is a list item that calls settingsSection with a usage-help title. The section body
     * is another SettingsContent with index 26, which is helpTopicsSection.
     */
    private fun usageHelpItem(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as LayoutScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val title = provider.strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_usage_help)
            // composableLambda wraps the index-26 instance under a fixed key with tracking on, so
            // the Composer can keep and reuse the wrapped lambda across recompositions. The key
            // must stay unique per call site, which is why faqItem uses a different one.
            val content = composableLambda(composer, -946698556, true, SettingsContent(provider, 26))
            ComposeHelpers.compose(composer, 48) {
                // The nested call passes changed = 0. Traced through helpTopicsSection, (0 and
                // 0x11) is 0, which is not 16, so its shouldExecute receives true. The receiver
                // this becomes p1 there and must be a ColumnScope for that cast to succeed.
                settingsSection(title) { content.invoke(this, currentComposer, 0) }
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Index 25 mirrors index 24 with the FAQ title, but wraps index 27 (am_alagar) under its own
     * key.
     */
    private fun faqItem(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as LayoutScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val title = provider.strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_faq)
            val content = composableLambda(composer, -1380662237, true, SettingsContent(provider, 27))
            ComposeHelpers.compose(composer, 48) {
                // As in usageHelpItem, changed is 0 here, so am_alagar's first shouldExecute
                // argument comes out true.
                settingsSection(title) { content.invoke(this, currentComposer, 0) }
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Index 26 calls sectionHeader four times, once each for the overview, leads, customers and
     * messages tabs, with a matching subtitle, and places a divider between consecutive pairs.
     */
    private fun helpTopicsSection(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as DialogScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // titles and strings refer to the same provider.strings object. Only the first header
            // reads its title through titles, so the two names can be used interchangeably.
            val titles = provider.strings
            val strings = provider.strings
            ComposeHelpers.compose(composer, 0) {
                sectionHeader(
                    titles.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_tab_overview),
                    strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_help_overview_subtitle),
                )
            }
            // A divider follows every pair except the last, giving three dividers for four
            // headers. Adding a pair means adding a divider before it.
            divider(0, composer)
            ComposeHelpers.compose(composer, 0) {
                sectionHeader(
                    strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_tab_leads),
                    strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_help_leads_subtitle),
                )
            }
            divider(0, composer)
            ComposeHelpers.compose(composer, 0) {
                sectionHeader(
                    strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_tab_customers),
                    strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_help_customers_subtitle),
                )
            }
            divider(0, composer)
            ComposeHelpers.compose(composer, 0) {
                sectionHeader(
                    strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_tab_messages),
                    strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_help_messages_subtitle),
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Index 27 has the same layout as index 26, four sectionHeader title and help pairs with three
     * dividers between them. Its pairs cover no-data, recording-recognition-failed,
     * message-not-opened and service-connection-error.
     */
    private fun am_alagar(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as DialogScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val strings = provider.strings
            // Each pair keeps its title and help string ids next to each other. Swapping one id
            // without its partner would mismatch the header and its explanation.
            ComposeHelpers.compose(composer, 0) {
                sectionHeader(
                    strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_no_data),
                    strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_no_data_help),
                )
            }
            divider(0, composer)
            ComposeHelpers.compose(composer, 0) {
                sectionHeader(
                    strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_recording_recognition_failed),
                    strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_recording_recognition_failed_help),
                )
            }
            divider(0, composer)
            ComposeHelpers.compose(composer, 0) {
                sectionHeader(
                    strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_message_not_opened),
                    strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_message_not_opened_help),
                )
            }
            divider(0, composer)
            ComposeHelpers.compose(composer, 0) {
                sectionHeader(
                    strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_service_connection_error),
                    strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_service_connection_error_help),
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Index 28 produces the same output as index 7, provider.cancelLabel() handed to i5.b with
     * default arguments.
     */
    private fun secondaryOutlinedButton(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as Project
        val composer = p2 as Composer
        val i = p3 as Int
        if (composer.shouldExecute((i and 0x11) != 16, i and 1)) {
            i5.b(
                provider.cancelLabel(),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Reached for every index outside 0 to 28, negative values included, so an out-of-range index
     * never throws in invoke. Like the row bodies it still casts p1 to RowScope.
     */
    private fun primaryIconButton(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as Project
        val composer = p2 as Composer
        val i = p3 as Int
        if (composer.shouldExecute((i and 0x11) != 16, i and 1)) {
            // This is the fallback for any index not matched above. It uses the same icon, size
            // and spacing as index 6, but with saveLabel as its text.
            n1_2.b(
                Icons.Filled.Save, null, x1_2.i(Modifier, 16f), 0L, composer, 432, 8
            )
            // The gap and icon size match index 6, 6.dp and 16f. Keep the two bodies in step if
            // either is changed.
            c_2.f(Modifier.width(6.dp), composer)
            i5.b(
                provider.saveLabel(),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
            )
        } else {
            composer.skipToGroupEnd()
        }
        // Unit is returned here too, so every branch of invoke yields the same value.
        return Unit
    }
}

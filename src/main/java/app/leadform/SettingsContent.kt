package app.leadform

import app.adaptive.ComponentsKt
import app.icons.DoneAllIcon
import app.icons.FingerprintIcon
import app.icons.OpenInNewIcon
import app.icons.SaveIcon
import app.icons.SendIcon
import app.mine.AccountComposablesKt
import app.state2.Composer
import camera.surface.PathBuilder
import graphics.ColorConstants
import graphics.SolidBrush
import layout.DialogScope
import layout.LayoutSpecs
import layout.Project
import layout.SizeModifiers
import lists.LayoutScope
import material.IconComposable
import material.TextCard
import material.ThemeStyleKeys
import material.ThemeStyles
import resources.ResourceProvider
import runtime.ComposableLambdas
import ui.ModifierCompanion
import vector.ImageVectorBuilder
import vector.LineToCommand
import vector.MoveToCommand
import vector.PathNodes
import vector.RelativeLineToCommand
import vector.VectorConstants

/**
 * One instance holds a provider and an index; invoke routes the three untyped arguments to the
 * body chosen by index, so one class serves as many composable lambdas. Indices 0 to 28 map to
 * named bodies and every other value, including negatives, falls through to primaryIconButton.
 */
class SettingsContent(
    val provider: ResourceProvider,
    val index: Int,)
    : Function3<Any?, Any?, Any?, Any> {

    /**
     * Every branch returns Unit. The casts inside each body throw ClassCastException if the caller
     * passes a scope, composer or flags value of another type, so the index must match what the
     * call site supplies.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = when (index) {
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
        23 -> immhelatNslatha(p1, p2, p3)
        24 -> usageHelpItem(p1, p2, p3)
        25 -> faqItem(p1, p2, p3)
        26 -> helpTopicsSection(p1, p2, p3)
        27 -> am_alagar(p1, p2, p3)
        28 -> secondaryOutlinedButton(p1, p2, p3)
        else -> primaryIconButton(p1, p2, p3)
    }

    private fun shoomaffa(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as Project
        val composer = p2 as Composer
        val i = p3 as Int
        // Bit 0 of i is passed through, and the body runs unless bits 0 and 4 together read
        // exactly 16 (binary 10000). For example i = 16 leaves the decision to shouldExecute's
        // second argument as false, while i = 17 or i = 0 gives true.
        if (composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
            IconComposable.render(
                FingerprintIcon.get(), null, SizeModifiers.size(ModifierCompanion, 18), 0L, composer, 432, 8
            )
            LayoutSpecs.spacer(SizeModifiers.width(ModifierCompanion, 8), composer)
            TextCard.render(
                provider.strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_use_fingerprint_unlock),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
            )
        } else {
            // When the body is not executed, the composer is told to skip to the end of this
            // group, which keeps group start and end balanced for the caller.
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun shoomjadeed(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as Project
        val composer = p2 as Composer
        val i = p3 as Int
        if (composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
            // This body matches index 0 except the icon is 19 instead of 18; both show the
            // fingerprint unlock label.
            IconComposable.render(
                FingerprintIcon.get(), null, SizeModifiers.size(ModifierCompanion, 19), 0L, composer, 432, 8
            )
            LayoutSpecs.spacer(SizeModifiers.width(ModifierCompanion, 8), composer)
            TextCard.render(
                provider.strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_use_fingerprint_unlock),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun shoomghuley(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as Project
        val composer = p2 as Composer
        val i = p3 as Int
        if (composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
            TextCard.render(
                provider.strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_enter_pin_code),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun shoomtimeout(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as Project
        val composer = p2 as Composer
        val i = p3 as Int
        // Unlike the plain label bodies, this one reads labelStyle from the theme through
        // composer.consume and passes 1 in the slot where others pass 0. The final masks differ
        // too (24576, 114686 instead of 0, 262142), because here the style argument is supplied
        // rather than left to its default.
        if (composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
            TextCard.render(
                provider.strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_get_verification_code),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0,
                (composer.consume(ThemeStyleKeys.local) as ThemeStyles).labelStyle,
                composer, 0, 24576, 114686
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun shoomretrycode(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as Project
        val composer = p2 as Composer
        val i = p3 as Int
        if (composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
            TextCard.render(
                provider.strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_verification_code_login),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun shoomissue(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as Project
        val composer = p2 as Composer
        val i = p3 as Int
        if (composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
            TextCard.render(
                provider.strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_login_system),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun shoombarrea(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as Project
        val composer = p2 as Composer
        val i = p3 as Int
        if (composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
            IconComposable.render(
                SaveIcon.get(), null, SizeModifiers.size(ModifierCompanion, 16), 0L, composer, 432, 8
            )
            LayoutSpecs.spacer(SizeModifiers.width(ModifierCompanion, 6), composer)
            TextCard.render(
                provider.strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_save_address),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun shoomprivacy(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as Project
        val composer = p2 as Composer
        val i = p3 as Int
        if (composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
            // The label comes from provider.secondaryLabel rather than a string resource; index 28
            // renders the same text.
            TextCard.render(
                provider.secondaryLabel(),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun shoomterms(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as Project
        val composer = p2 as Composer
        val i = p3 as Int
        if (composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
            // Index 12 renders the same primaryLabel text, and index 29 and above add a save icon
            // before it.
            TextCard.render(
                provider.primaryLabel(),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun shoomedit(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as Project
        val composer = p2 as Composer
        val i = p3 as Int
        if (composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
            TextCard.render(
                provider.strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_edit_source_file),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun shoomback(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as Project
        val composer = p2 as Composer
        val i = p3 as Int
        if (composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
            TextCard.render(
                provider.strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_back_to_list),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun shoomkhazf(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as Project
        val composer = p2 as Composer
        val i = p3 as Int
        if (composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
            TextCard.render(
                provider.strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_delete_report),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun shoomtekrar(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as Project
        val composer = p2 as Composer
        val i = p3 as Int
        if (composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
            TextCard.render(
                provider.primaryLabel(),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun shoomcopy(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as Project
        val composer = p2 as Composer
        val i = p3 as Int
        if (composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
            TextCard.render(
                provider.strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_copy),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun shoomtaeed(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as Project
        val composer = p2 as Composer
        val i = p3 as Int
        if (composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
            TextCard.render(
                provider.strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_approve),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun shoomrad(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as Project
        val composer = p2 as Composer
        val i = p3 as Int
        if (composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
            TextCard.render(
                provider.strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_discard),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun shoomtolid_(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as Project
        val composer = p2 as Composer
        val i = p3 as Int
        if (composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
            TextCard.render(
                provider.strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_generate_draft),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun shoomokhel_(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as Project
        val composer = p2 as Composer
        val i = p3 as Int
        if (composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
            // The icon is built once and cached for later calls.
            var icon = OpenInNewIcon.cached
            if (icon == null) {
                val media = ImageVectorBuilder(
                    "AutoMirrored.Filled.OpenInNew", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96
                )
                val fillType = VectorConstants.fillType
                val image = SolidBrush(ColorConstants.black)
                val commands = PathBuilder(3)
                commands.relativeMoveTo(19.0F, 19.0F)
                commands.horizontalTo(5.0F)
                commands.horizontalRelativeTo(5.0F)
                commands.verticalTo(7.0F)
                commands.horizontalRelativeTo(3.0F)
                commands.horizontalTo(5.0F)
                commands.relativeCubicTo(-1.11F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F)
                commands.verticalRelativeTo(14.0F)
                commands.relativeCubicTo(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F)
                commands.verticalTo(14.0F)
                commands.relativeCubicTo(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F)
                commands.verticalRelativeTo(-7.0F)
                commands.verticalTo(-2.0F)
                commands.verticalRelativeTo(7.0F)
                commands.closePath()
                commands.relativeMoveTo(14.0F, 3.0F)
                commands.verticalRelativeTo(2.0F)
                commands.verticalTo(3.59F)
                commands.lineTo(-9.83F, 9.83F)
                commands.lineTo(1.41F, 1.41F)
                commands.moveTo(19.0F, 6.41F)
                commands.horizontalRelativeTo(10.0F)
                commands.verticalTo(2.0F)
                commands.horizontalRelativeTo(3.0F)
                commands.verticalTo(-7.0F)
                commands.closePath()
                // The path segments collected above are added to the builder with a solid black
                // brush before build; the fillType read above is not passed in.
                ImageVectorBuilder.addPath(media, commands.segments, 0, image)
                icon = media.build()
                OpenInNewIcon.cached = icon
            }
            // The mask 432 here matches the other icons shown without a content description
            // (null), while index 21 uses 384 because it passes one.
            IconComposable.render(icon, null, SizeModifiers.size(ModifierCompanion, 16), 0L, composer, 432, 8)
            // This gap uses size, so it is 6 in both directions, where the other icon-and-text
            // rows use width only.
            LayoutSpecs.spacer(SizeModifiers.size(ModifierCompanion, 6), composer)
            TextCard.render(
                provider.strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_open_wechat_scan),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun shoomkhrdt_(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as Project
        val composer = p2 as Composer
        val i = p3 as Int
        if (composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
            TextCard.render(
                provider.strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_bind_work_wechat_service),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun shoomresarepor_(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as Project
        val composer = p2 as Composer
        val i = p3 as Int
        if (composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
            TextCard.render(
                provider.strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_generate_forecast),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun deleteRadarButton(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as Project
        val composer = p2 as Composer
        val i = p3 as Int
        if (composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
            TextCard.render(
                provider.strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_delete_radar),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun move_(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as Project
        val composer = p2 as Composer
        val i = p3 as Int
        if (composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
            // The icon is built once and cached for later calls.
            var icon = SendIcon.cached
            if (icon == null) {
                val media = ImageVectorBuilder(
                    "AutoMirrored.Filled.Send", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96
                )
                val fillType = VectorConstants.fillType
                val image = SolidBrush(ColorConstants.black)
                // Commands are added directly as path nodes instead of through a PathBuilder.
                // Starting at (2.01, 21), the relative lines go right 15 and up 2, then back left
                // 15 and down 2, closing the outline.
                val commands = ArrayList<Any>(32)
                commands.add(MoveToCommand(2.01f, 21.0f))
                commands.add(LineToCommand(23.0f, 12.0f))
                commands.add(LineToCommand(2.01f, 3.0f))
                commands.add(LineToCommand(2.0f, 10.0f))
                commands.add(RelativeLineToCommand(15.0f, 2.0f))
                commands.add(RelativeLineToCommand(-15.0f, 2.0f))
                commands.add(PathNodes.close)
                ImageVectorBuilder.addPath(media, commands, 0, image)
                icon = media.build()
                SendIcon.cached = icon
            }
            // The icon carries the send string as its content description and has no text beside
            // it, so this label is what assistive services announce.
            IconComposable.render(
                icon,
                provider.strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_send),
                SizeModifiers.size(ModifierCompanion, 18), 0L, composer, 384, 8
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun norsolaka(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as Project
        val composer = p2 as Composer
        val i = p3 as Int
        if (composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
            // The icon is built once and cached for later calls.
            var icon = DoneAllIcon.cached
            if (icon == null) {
                val media = ImageVectorBuilder(
                    "Filled.DoneAll", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96
                )
                val fillType = VectorConstants.fillType
                val image = SolidBrush(ColorConstants.black)
                val commands = PathBuilder(3)
                commands.relativeMoveTo(18.0F, 7.0F)
                commands.lineTo(-1.41F, -1.41F)
                commands.lineTo(-6.34F, 6.34F)
                commands.lineTo(1.41F, 1.41F)
                commands.moveTo(18.0F, 7.0F)
                commands.closePath()
                commands.relativeMoveTo(22.24F, 5.59F)
                commands.moveTo(11.66F, 16.17F)
                commands.moveTo(7.48F, 12.0F)
                commands.lineTo(-1.41F, 1.41F)
                commands.moveTo(11.66F, 19.0F)
                commands.lineTo(12.0F, -12.0F)
                commands.lineTo(-1.42F, -1.41F)
                commands.closePath()
                commands.relativeMoveTo(0.41F, 13.41F)
                commands.moveTo(6.0F, 19.0F)
                commands.lineTo(1.41F, -1.41F)
                commands.moveTo(1.83F, 12.0F)
                commands.moveTo(0.41F, 13.41F)
                commands.closePath()
                ImageVectorBuilder.addPath(media, commands.segments, 0, image)
                icon = media.build()
                DoneAllIcon.cached = icon
            }
            // At 15, this is the smallest icon in the file, with a 4 gap before the text.
            IconComposable.render(icon, null, SizeModifiers.size(ModifierCompanion, 15), 0L, composer, 432, 8)
            LayoutSpecs.spacer(SizeModifiers.width(ModifierCompanion, 4), composer)
            TextCard.render(
                provider.strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_mark_all_read),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun immhelatNslatha(p1: Any?, p2: Any?, p3: Any?): Any {
        // Indices 23 to 25 expect a LayoutScope, and 26 and 27 expect a DialogScope, rather than
        // the Project the other bodies cast to.
        val scope = p1 as LayoutScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            ComponentsKt.Heading(
                provider.strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_no_inbox_messages),
                composer,
                0
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun usageHelpItem(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as LayoutScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            AccountComposablesKt.settingsSection(
                provider.strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_usage_help),
                ComposableLambdas.composableLambda(-946698556, SettingsContent(provider, 26), composer),
                composer,
                48
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun faqItem(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as LayoutScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            AccountComposablesKt.settingsSection(
                provider.strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_faq),
                ComposableLambdas.composableLambda(-1380662237, SettingsContent(provider, 27), composer),
                composer,
                48
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun helpTopicsSection(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as DialogScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            // titles and strings are the same provider object; only the first header reads through
            // titles.
            val titles = provider.strings
            val strings = provider.strings
            // Four header-subtitle pairs, one per tab, with a divider between each pair and none
            // after the last.
            AccountComposablesKt.sectionHeader(
                titles.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_tab_overview),
                strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_help_overview_subtitle),
                composer,
                0
            )
            AccountComposablesKt.divider(0, composer)
            AccountComposablesKt.sectionHeader(
                strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_tab_leads),
                strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_help_leads_subtitle),
                composer,
                0
            )
            AccountComposablesKt.divider(0, composer)
            AccountComposablesKt.sectionHeader(
                strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_tab_customers),
                strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_help_customers_subtitle),
                composer,
                0
            )
            AccountComposablesKt.divider(0, composer)
            AccountComposablesKt.sectionHeader(
                strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_tab_messages),
                strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_help_messages_subtitle),
                composer,
                0
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun am_alagar(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as DialogScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            val strings = provider.strings
            // Four problem-and-help pairs, separated by dividers, with none after the last.
            AccountComposablesKt.sectionHeader(
                strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_no_data),
                strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_no_data_help),
                composer,
                0
            )
            AccountComposablesKt.divider(0, composer)
            AccountComposablesKt.sectionHeader(
                strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_recording_recognition_failed),
                strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_recording_recognition_failed_help),
                composer,
                0
            )
            AccountComposablesKt.divider(0, composer)
            AccountComposablesKt.sectionHeader(
                strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_message_not_opened),
                strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_message_not_opened_help),
                composer,
                0
            )
            AccountComposablesKt.divider(0, composer)
            AccountComposablesKt.sectionHeader(
                strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_service_connection_error),
                strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_service_connection_error_help),
                composer,
                0
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun secondaryOutlinedButton(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as Project
        val composer = p2 as Composer
        val i = p3 as Int
        if (composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
            TextCard.render(
                provider.secondaryLabel(),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun primaryIconButton(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as Project
        val composer = p2 as Composer
        val i = p3 as Int
        if (composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
            // This is the fallback for any index not matched above. It uses the same icon, size
            // and spacing as index 6, but with primaryLabel as its text.
            IconComposable.render(
                SaveIcon.get(), null, SizeModifiers.size(ModifierCompanion, 16), 0L, composer, 432, 8
            )
            LayoutSpecs.spacer(SizeModifiers.width(ModifierCompanion, 6), composer)
            TextCard.render(
                provider.primaryLabel(),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}

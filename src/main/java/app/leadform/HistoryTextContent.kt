package app.leadform

import app.icons.ArrowDownIcons
import app.icons.DeleteIcons

import app.state2.ComposeHelpers
import app.state2.Composer

import com.ralmelor.waic.android.R

import font.FontStyleRequest

import graphics.ColorConstants
import graphics.SolidBrush

import layout.BoxLayouts
import layout.PaddingModifiers
import layout.SizeModifiers

import material.IconComposables
import material.LocalTypography
import material.TextCard
import material.ThemeSpacing
import material.ThemeStyleKeys
import material.ThemeStyles

import node.ComposerKeys

import resources.ResourceProvider

import ui.AlignmentCompanion
import ui.ModifierCompanion
import ui.ModifierFactory

import vector.ImageVectorBuilder
import vector.LineToCommand
import vector.MoveToCommand
import vector.PathCommand
import vector.RelativeLineToCommand
import vector.VectorConstants

/**
 * Composable content with four variants chosen by kind: an arrow icon, a delete icon, an avatar
 * text box and a selected time label.
 */
class HistoryTextContent : Function2<Any?, Any?, Any?> {
    @JvmField
    val kind: Int

    @JvmField
    val resourceProvider: ResourceProvider

    @JvmField
    val label: String

    constructor(resourceProvider: ResourceProvider, label: String, kind: Int) {
        this.kind = kind
        this.resourceProvider = resourceProvider
        this.label = label
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val kind = this.kind
        val unit = Unit
        val modifierCompanion = ModifierCompanion.instance
        val defaultEnabled = false
        val label = this.label
        val resources = this.resourceProvider
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                // Bit 0 forces recomposition; flags with bits 0 and 1 reading 2 mean nothing
                // changed, so the group is skipped.
                if (composer.shouldExecute(1 and flags, (flags and 3) != 2)) {
                    var icon = ArrowDownIcons.arrowDown
                    // The arrow vector is built once and cached in ArrowDownIcons, so later calls
                    // reuse it.
                    if (icon == null) {
                        // A 24 by 24 viewport with matching default size keeps path coordinates in
                        // icon units.
                        val builder = ImageVectorBuilder(
                            "Filled.KeyboardArrowDown",
                            24.0f,
                            24.0f,
                            24.0f,
                            24.0f,
                            0L,
                            0,
                            false,
                            96
                        )
                        val defaultFillType = VectorConstants.defaultFillType
                        val brush = SolidBrush(ColorConstants.black)
                        val commands = ArrayList<Any>(32)
                        // The path traces a downward chevron and is closed so the fill covers its
                        // inside.
                        commands.add(MoveToCommand(7.41f, 8.59f))
                        commands.add(LineToCommand(12.0f, 13.17f))
                        commands.add(RelativeLineToCommand(4.59f, -4.58f))
                        commands.add(LineToCommand(18.0f, 10.0f))
                        commands.add(RelativeLineToCommand(-6.0f, 6.0f))
                        commands.add(RelativeLineToCommand(-6.0f, -6.0f))
                        commands.add(RelativeLineToCommand(1.41f, -1.41f))
                        commands.add(PathCommand.close)
                        ImageVectorBuilder.addPath(builder, commands, 0, brush)
                        icon = builder.build()
                        ArrowDownIcons.arrowDown = icon
                    }
                    IconComposables.icon(
                        icon,
                        resources.strings.getString(arrayOf<Any?>(label), R.string.waic_select_history),
                        SizeModifiers.size(modifierCompanion, 20),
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
                // Equivalent to the other branches: defaultEnabled is false, so this is the same
                // skip test.
                if (composer.shouldExecute(flags and 1, if ((flags and 3) != 2) true else defaultEnabled)) {
                    val args = arrayOf<Any?>(label)
                    val deleteIcon = DeleteIcons.delete()
                    IconComposables.icon(
                        deleteIcon,
                        resources.strings.getString(args, R.string.waic_delete_history),
                        SizeModifiers.size(modifierCompanion, 18),
                        (composer.consume(LocalTypography.local) as ThemeSpacing).iconTint,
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
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val boxPolicy = BoxLayouts.measurePolicy(AlignmentCompanion.vertical, false)

                    val compositeKeyHash = composer.compoundKey.hashCode()
                    val currentCompositionLocals = composer.currentCompositionLocalMap()
                    val composedModifier = ModifierFactory.materialize(modifierCompanion, composer)

                    val applier = ComposerKeys.nodeConstructor

                    composer.startNode()

                    // A new node is created on first insertion only; later passes reuse the
                    // existing one.
                    if (composer.inserting) {
                        composer.createNode(applier)
                    } else {
                        composer.useNode()
                    }

                    // These setters must follow node creation and run in this order before the
                    // child text.
                    ComposeHelpers.set(boxPolicy, composer, ComposerKeys.setMeasurePolicy)
                    ComposeHelpers.set(currentCompositionLocals, composer, ComposerKeys.setLocalMap)
                    ComposeHelpers.set(compositeKeyHash, composer, ComposerKeys.setCompositeKeyHash)
                    ComposeHelpers.init(composer, ComposerKeys.initBlock)
                    ComposeHelpers.set(composedModifier, composer, ComposerKeys.setModifier)

                    // Everything after the first character is shown; an empty or blank remainder
                    // falls back to a localised placeholder.
                    val avatarSeed = label.drop(1)
                    val avatarText = if (avatarSeed.isBlank()) {
                        resources.strings.getString(
                            arrayOfNulls<Any>(0),
                            R.string.waic_visit_avatar_fallback
                        )
                    } else {
                        avatarSeed
                    }

                    val bodyStyle = (composer.consume(ThemeStyleKeys.styles) as ThemeStyles).bodyStyle
                    val fontWeight = FontStyleRequest.strong

                    TextCard.Text(
                        avatarText,
                        null,
                        (composer.consume(LocalTypography.local) as ThemeSpacing).textColor,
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

                    // Ends the node group opened by startNode above.
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, if ((flags and 3) != 2) true else defaultEnabled)) {
                    val resolvedLabel = resources.strings.getString(
                        arrayOf<Any?>(label),
                        R.string.waic_selected_time
                    )
                    // Horizontal padding 12 and vertical 9 around the selected time text.
                    val modifier = PaddingModifiers.padding(modifierCompanion, 12, 9)

                    val labelStyle = (composer.consume(ThemeStyleKeys.styles) as ThemeStyles).labelStyle

                    TextCard.Text(
                        resolvedLabel,
                        modifier,
                        (composer.consume(LocalTypography.local) as ThemeSpacing).textColor,
                        0L,
                        FontStyleRequest.strong,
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
     * This form always builds the avatar variant, kind 2.
     */
    constructor(label: String, resourceProvider: ResourceProvider) {
        kind = 2
        this.label = label
        this.resourceProvider = resourceProvider
    }
}

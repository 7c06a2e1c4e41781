/*
 * Builds themed surface composables by driving a Composer directly. Each method opens a group and
 * merges the caller's change bits with its own equality checks into a dirty mask. It then either
 * emits its layout node and children or skips to the group end when nothing changed. LabeledPanel
 * wraps its lambda and delegates to Panel with remapped bits. TextButton emits a clickable row
 * holding an optional icon box and a text. Each method ends by handing any returned restart scope
 * a block that reruns it with the same arguments.
 */
package app.ui.surface;

import app.checks.Checks;
import app.compose.ScreenContentLambda2;
import app.core.ComposerKeys;
import app.core.ComposerSlot;
import app.core.RecomposeScopeRef;
import app.dispatch.ChatHeaderRow;
import app.draw.Shadows;
import app.foundation.ThemeUtils;
import app.functions.Action1;
import app.functions.Action3;
import app.functions.Callback;
import app.graphics.ColorConstants;
import app.lambda.ComposableLambda;
import app.lambda.ComposableLambdas;
import app.layout.ArrangementHelper;
import app.layout.BoxSpecs;
import app.layout.ColumnLayout;
import app.layout.ColumnLayoutState;
import app.layout.DialogScope;
import app.layout.LayoutParamTargets;
import app.layout.LayoutRowFactory;
import app.layout.LayoutRowState;
import app.layout.LayoutSizes;
import app.layout.RowArrangement;
import app.layout.SizeModifiers;
import app.layout.WeightModifier;
import app.leadform.DispatchLambda;
import app.measure.ScrollState;
import app.modifier.Alignments;
import app.modifier.Modifier;
import app.modifier.ModifierArrangement;
import app.modifier.ModifierCompanion;
import app.modifier.Modifiers;
import app.range.TextStyle;
import app.shape.CornerShapes;
import app.state2.ComposeEffect;
import app.state2.ComposeHelpers;
import app.state2.ComposeScope;
import app.state2.Composer;
import app.state2.ComposerConstants;
import app.text.TextComposer;

/**
 * A themed surface container with background, shape, and content color.
 */
public abstract class PanelSurface {

    /** Default colors for a surface. */
    public static final ImageRequest DefaultStyle = new ImageRequest(
            ColorConstants.surface,
            ColorConstants.onSurface,
            ColorConstants.onSurface,
            ColorConstants.withAlpha(0.38f, ColorConstants.onSurface),
            ColorConstants.withAlpha(0.38f, ColorConstants.onSurface)
    );

    /**
     * Core surface composable.
     *
     * <p>Lays the content out in a column drawn with a shadow and a rounded
     * background in the style's surface color.</p>
     *
     * @param surfaceStyle The color configuration
     * @param modifier Modifier for the surface
     * @param content The surface content
     */
    public static void Panel(
            ImageRequest surfaceStyle,
            Modifier modifier,
            ComposableLambda content,
            Composer composer, int changed) {
        
        // Each parameter owns a two-bit field in changed, from bit 1 upward. When a field is 0,
        // the composer is asked and sets the upper bit (changed) or the lower bit (same): 4 or 2
        // for the style, 32 or 16 for the modifier, 256 or 128 for the content.
        composer.startGroup(-527864079);
        ComposerSlot slot;
        int dirtyFlags;
        if ((changed & 6) == 0) {
            dirtyFlags = (composer.changed(surfaceStyle) ? 4 : 2) | changed;
        } else {
            dirtyFlags = changed;
        }
        if ((changed & 0x30) == 0) {
            dirtyFlags |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0b110000000) == 0) {
            dirtyFlags |= composer.changedInstance(content) ? 256 : 128;
        }
        // 0x93 keeps bit 0 and each field's lower bit. The result equals 146 only when all three
        // read "same" and bit 0 is clear, which is the only case that may skip. With changed 0 and
        // nothing different, dirty is 2|16|128 = 146.
        if (composer.shouldExecute(dirtyFlags & 1, (dirtyFlags & 0x93) != 146)) {
            // The chain is built inside out. It starts from the caller's modifier, then adds a
            // shadow, a rounded background in the surface color, wrap-content, a vertical offset,
            // and scrolling with a remembered scroll state.
            Modifier columnLayoutParams = ThemeUtils.scroll(
                    LayoutParamTargets.offset(
                            LayoutParamTargets.wrapContent(
                                    ThemeUtils.background(
                                            Shadows.shadow(
                                                    modifier,
                                                    Tab.elevation,
                                                    CornerShapes.rounded(Tab.cornerRadius)
                                            ),
                                            surfaceStyle.surface,
                                            CornerShapes.rounded(Tab.cornerRadius)
                                    )
                            ),
                            0.0f, Tab.verticalPadding, 1
                    ),
                    ThemeUtils.rememberScroll(composer)
            );

            ColumnLayoutState measurePolicy = ColumnLayout.create(
                            LayoutSizes.Wrap,
                            Alignments.annotate,
                            composer,
                            0
            );
            // Hash, scope and materialized modifier are captured before the node is opened, then
            // written into it through the Set* slots below.
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            ComposeScope viewNodeScope = composer.currentScope();
            Modifier appliedModifier = Modifiers.apply(
                    columnLayoutParams,
                    composer
            );

            RecomposeScopeRef constructor = ComposerKeys.CreateNode;
            composer.uiNode();
            // While inserting, a new node is created; otherwise the node already at this position
            // is reused, and only the slot writes update it.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            slot = ComposerKeys.SetState;
            ComposeHelpers.set(measurePolicy, composer, slot);
            slot = ComposerKeys.SetScope;
            ComposeHelpers.set(viewNodeScope, composer, slot);
            slot = ComposerKeys.SetHash;
            ComposeHelpers.set(hashCode, composer, slot);
            ComposeHelpers.setFlag(composer, ComposerKeys.SetFlag);
            slot = ComposerKeys.SetModifier;
            ComposeHelpers.set(appliedModifier, composer, slot);

            // Moves the content field (bits 7–8) to bits 4–5 for the lambda's own changed
            // argument. 256 becomes (2048 & 0x1c00) >> 6 = 32, so flag is 6|32 = 38. The 6 fills
            // the first field, which belongs to the DialogScope argument.
            int shiftedFlags = (dirtyFlags << 3 & 0x1c00) >> 6;
            Integer flag = 6 | (shiftedFlags & 112);
            content.invoke(DialogScope.Instance, composer, flag);
            // Closes the column node opened above, after the content has emitted its children into
            // it.
            composer.endNode(true);
        } else {
            composer.skipToGroupEnd();
        }
        ComposeEffect restartGroup = composer.endRestartGroup();
        // The block reruns Panel with the caller's original changed value, not the computed dirty
        // mask.
        if (restartGroup != null) {
            restartGroup.block = new DispatchLambda(surfaceStyle, modifier, content, changed, 3);
        }
    }

    /**
     * Surface whose content is built by the given lambda. A missing modifier
     * or style falls back to the defaults.
     *
     * @param modifier Modifier for the surface
     * @param surfaceStyle Color configuration
     * @param content The surface content
     */
    public static void LabeledPanel(
            Modifier modifier,
            ImageRequest surfaceStyle,
            Action1 content,
            Composer composer, int changed, int flags) {
        
        // Bit 0 of flags means the modifier was omitted, and bit 1 means the style was. An omitted
        // argument gets both bits of its field (6 or 0x30) instead of an equality check.
        composer.startGroup(-625529233);
        
        int dirty = changed;
        if ((flags & 1) != 0) {
            dirty |= 6;
        } else {
            dirty |= composer.changed(modifier) ? 4 : 2;
        }
        
        if ((flags & 2) != 0) {
            dirty |= 0x30;
        } else {
            dirty |= composer.changed(surfaceStyle) ? 32 : 16;
        }
        
        // Unlike the other fields, content is compared every time, without checking changed first.
        dirty |= composer.changedInstance(content) ? 256 : 128;
        
        // 147 is 0x93, the same skip test as in Panel: skip only when all three fields read "same"
        // and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            // Defaults are substituted only on the executing branch. A skipped call keeps the
            // previous output and needs no values.
            if ((flags & 1) != 0) modifier = ModifierCompanion.Default;
            if ((flags & 2) != 0) surfaceStyle = DefaultStyle;
            
            // The key and composer let the wrapper lambda be kept across recompositions instead of
            // rebuilt as a new instance each time.
            ComposableLambda slotContent = ComposableLambdas.composableLambda(
                    -250345048,
                    new ScreenContentLambda2(content, 5, surfaceStyle),
                    composer);
            
            // Swaps the first two fields because Panel takes the style first. (dirty<<3)&112 moves
            // the modifier field to bits 4–5, (dirty>>3)&14 moves the style field to bits 1–2, and
            // 384 sets both content bits. For dirty 20 (modifier 4, style 16), Panel receives
            // 32|2|384 = 418.
            Panel(surfaceStyle, modifier, slotContent, composer, ((dirty << 3) & 112) | ((dirty >> 3) & 14) | 384);
        } else {
            composer.skipToGroupEnd();
        }
        
        Modifier m = modifier;
        ImageRequest s = surfaceStyle;
        ComposeEffect restartGroup = composer.endRestartGroup();
        if (restartGroup != null) {
            // The restart block carries the original flags, so a rerun substitutes the defaults
            // again rather than treating them as passed.
            restartGroup.block = new DispatchLambda(m, s, content, changed, flags);
        }
    }
    
    /**
     * Clickable row with an optional leading icon and a text label.
     */
    public static void TextButton(
            String text,
            boolean enabled,
            ImageRequest surfaceStyle,
            Modifier modifier,
            Action3 leadingIcon,
            Callback onClick,
            Composer composer, int changed) {

        int dirty = changed;
        boolean dirtyChanged;
        ComposerSlot updateSlot;

        // Six two-bit fields follow, in parameter order: text 4/2, enabled 32/16, style 256/128,
        // modifier 2048/1024, icon 16384/8192, onClick 131072/65536.
        composer.startGroup(-2001167027);

        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(text) ? 4 : 2);
        }

        if ((changed & 0b110000) == 0) {
            dirty |= composer.changed(enabled) ? 32 : 16;
        }

        if ((changed & 0b110000000) == 0) {
            dirty |= composer.changed(surfaceStyle) ? 256 : 128;
        }

        if ((changed & 3072) == 0) {
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        }

        if ((changed & 24576) == 0) {
            dirty |= composer.changedInstance(leadingIcon) ? 16384 : 8192;
        }

        if ((196608 & changed) == 0) {
            dirty |= composer.changedInstance(onClick) ? 131072 : 65536;
        }

        boolean isChanged = false;
        // 74899 keeps bit 0 and all six lower bits. 74898 is 2+16+128+1024+8192+65536, meaning
        // every argument read "same".
        if (composer.shouldExecute(dirty & 1, (74899 & dirty) != 74898)) {

            ModifierArrangement clip = Tab.arrangement;

            RowArrangement horizontalArrangement = LayoutSizes.Default;
            float horizontalSpacing = Tab.horizontalSpacing;
            ArrangementHelper spacedArrangement = LayoutSizes.arrangement(horizontalSpacing);

            // These are true only when the enabled or onClick field reads exactly "changed" (32 or
            // 131072).
            dirtyChanged = (dirty & 112) == 32;
            int clickFlags = dirty & 458752;
            isChanged = (clickFlags == 131072);

            Object rememberedHandler = composer.rememberedValue();

            // The click handler is rebuilt when enabled or onClick changed, or when nothing is
            // remembered yet. Otherwise the remembered instance is reused, so the clickable
            // modifier receives the same object.
            if (dirtyChanged || isChanged || rememberedHandler == ComposerConstants.Empty) {
                rememberedHandler = new ClickHandler(0, onClick, enabled);
                composer.updateRememberedValue(rememberedHandler);
            }
            Modifier clickableModifier = ThemeUtils.clickable(modifier, enabled, text, (Callback) rememberedHandler, 12);
            Modifier filledModifier = SizeModifiers.fillFraction(
                    clickableModifier, 1.0f);
            float padding = Tab.horizontal;
            float paddingTop = Tab.top;
            float paddingBottom = Tab.vertical;
            Modifier paddedModifier = SizeModifiers.padding(
                    filledModifier, padding, paddingBottom, paddingTop, paddingBottom);
            Modifier rowModifier = LayoutParamTargets.offset(
                    paddedModifier, horizontalSpacing, 0.0f, 2);

            // The row uses the spacing arrangement built from Tab.horizontalSpacing, so the icon
            // and text are separated by that gap.
            LayoutRowState rowMeasurePolicy = LayoutRowFactory.create(
                            spacedArrangement,
                            clip,
                            composer,
                            54
            );

            int hashCode = Long.hashCode(composer.compoundKeyHash);
            ComposeScope viewNodeScope = composer.currentScope();
            Modifier appliedModifier = Modifiers.apply(
                    rowModifier,
                    composer
            );

            RecomposeScopeRef constructor = ComposerKeys.CreateNode;
            composer.uiNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            updateSlot = ComposerKeys.SetState;
            ComposeHelpers.set(rowMeasurePolicy, composer, updateSlot);
            updateSlot = ComposerKeys.SetScope;
            ComposeHelpers.set(viewNodeScope, composer, updateSlot);
            updateSlot = ComposerKeys.SetHash;
            ComposeHelpers.set(hashCode, composer, updateSlot);
            ComposeHelpers.setFlag(composer, ComposerKeys.SetFlag);
            updateSlot = ComposerKeys.SetModifier;
            ComposeHelpers.set(appliedModifier, composer, updateSlot);

            // The two branches use different replace-group keys, so the composer keeps their slots
            // apart when the icon appears or disappears.
            if (leadingIcon == null) {
                composer.startReplaceGroup(-1597947094);
                composer.endNode(false);
            } else {
                composer.startReplaceGroup(-1597947093);
                float iconSize = Tab.iconSize;
                Modifier modifierMatchParent = SizeModifiers.paddingDefaults(
                        ModifierCompanion.Default,
                        iconSize, 0.0f, iconSize, iconSize, 2
                );
                // The icon sits in its own box node inside the row, created or reused the same way
                // as the row node.
                ScrollState scrollState = BoxSpecs.boxAligned(
                        Alignments.fold,
                        false);
                int hashCode2 = Long.hashCode(composer.compoundKeyHash);
                ComposeScope viewNodeScope2 = composer.currentScope();
                Modifier iconModifier = Modifiers.apply(
                        modifierMatchParent, composer);

                RecomposeScopeRef constructor2 = ComposerKeys.CreateNode;
                composer.uiNode();
                if (composer.inserting) {
                    composer.createNode(constructor2);
                } else {
                    composer.useNode();
                }
                updateSlot = ComposerKeys.SetState;
                ComposeHelpers.set(scrollState, composer, updateSlot);

                updateSlot = ComposerKeys.SetScope;
                ComposeHelpers.set(viewNodeScope2, composer, updateSlot);

                updateSlot = ComposerKeys.SetHash;
                // For the icon box, the hash and flag slots are written through
                // ChatHeaderRow.reconcile instead of the separate set and setFlag calls used for
                // the row.
                ChatHeaderRow.reconcile(hashCode2, composer, updateSlot, composer, ComposerKeys.SetFlag);

                updateSlot = ComposerKeys.SetModifier;

                ComposeHelpers.set(iconModifier, composer, updateSlot);

                // The icon color follows enabled, choosing between the style's two border colors,
                // and is passed to the icon lambda boxed in a ColorConstants.
                long iconColor = enabled
                        ? surfaceStyle.enabledBorder
                        : surfaceStyle.disabledBorder;
                leadingIcon.invoke(new ColorConstants(iconColor), composer, 0);
                // Closes the icon box node. The following endNode(false) ends the replace group
                // opened for this branch.
                composer.endNode(true);
                composer.endNode(false);

            }
            // The text color follows enabled in the same way, choosing between the style's two
            // content colors.
            long contentColor = enabled
                    ? surfaceStyle.enabledContent
                    : surfaceStyle.disabledContent;

            int fontFlags = Tab.fontFlags;
            long textColor = contentColor;
            TextStyle textStyle = new TextStyle(
                    textColor,
                    Tab.fontSize,
                    Tab.fontFamily,
                    Tab.letterSpacing,
                    fontFlags, Tab.lineHeight, 16613240
            );
            if (!(1.0f > 0.0)) {
                Checks.fail("invalid weight; must be greater than zero");
            }
            WeightModifier modifierWeight = new WeightModifier(1.0f, true);

            // dirty & 14 forwards the text's own two-bit field unchanged as Text's first argument
            // field.
            TextComposer.Text(
                    text, modifierWeight, textStyle,
                    0, false, 1, 0, composer, dirty & 14 | 1_572_864, 952
            );
            // Closes the row node in both icon branches, after the text has been emitted into it.
            composer.endNode(true);
        } else {
            composer.skipToGroupEnd();
        }
        ComposeEffect restartGroup = composer.endRestartGroup();
        if (restartGroup != null) {
            // The block reruns TextButton with the caller's original changed value.
            restartGroup.block = new TextButtonLambda(text, enabled, surfaceStyle, modifier, leadingIcon, onClick, changed);
        }
    }


}

/*
 * Renders one of 29 small pieces of Compose UI (text labels, section titles, tinted icons and a
 * few laid-out blocks), chosen by the index given at construction, with strings from the
 * ResourceProvider given alongside it. The runtime calls invoke with a composer and a changed-bits
 * value, and invoke forwards both to render. In every branch, the composer first decides from
 * those bits whether to emit content or skip the group. The layout branches open nodes with
 * startNode, fill them, and close each with a matching endNode. Three vector icons are built on
 * first use and cached in static fields on their icon classes, so later renders reuse the same
 * painter.
 */
package app.leadform;

import com.ralmelor.waic.android.R;

import app.dispatch.StringResolver;
import common.VectorPaths;

import layout.ScrollState;

import node.ComposerKeys;
import node.ComposerStorage;
import node.ComposerSupport;
import node.RecomposeScopeRef;

import app.compose.RadarScreensKt;

import core.UnitValue;

import localization.ResourceProvider;

import app.mine.AccountComposablesKt;

import drawing.BackgroundModifiers;

import vectorpath.VectorPathBuilder;

import material.ControlComposables;
import material.IconImage;
import material.Surface2;
import material.TextCard;
import material.ThemeKey;
import material.ThemeShapes;
import material.ThemeSpacing;
import material.ThemeSpacingKeys;
import material.ThemeStyleKeys;
import material.ThemeStyles;

import color.ColorConstants;
import color.ColorConversions;
import color.SolidBrush;

import icons.ArrowBackIcon;
import icons.BackIcon;
import icons.BackspaceIcon;
import app.icons.BuilderAppender;
import icons.DeleteIcon;
import app.icons.EditIcon;
import icons.MyLocationIcon;
import icons.RemoveIcon;

import layoutkit.ArrangementHelper;
import layoutkit.ColumnLayout;
import layoutkit.InsetValues;
import layoutkit.LayoutRowFactory;
import layoutkit.LayoutRowState;
import layoutkit.LayoutSizes;
import layoutkit.LayoutSpecs;
import layoutkit.LayoutState;
import layoutkit.PaddingModifiers;
import layoutkit.SizeModifiers;
import layoutkit.WeightModifier;

import app.state2.ComposeHelpers;
import app.state2.ComposeScope;
import app.state2.ComposerConstants;
import app.state2.CompositionKey;
import runtime.UiComposer;

import vector.IconPainter;
import vector.ImageVectorBuilder;
import vector.VectorConstants;

import ui.AlignmentCompanion;
import ui.ModifierAlignment;
import ui.ModifierArrangement;
import ui.ModifierCompanion;
import ui.ModifierFactory;
import ui.UiModifier;

import shape.ThemeColors;

import font.FontStyleRequest;

import text.TextStyleSpec;

import functions.Callback;
import functions.SuspendFunction2;

import app.model.SerializerFactory;

import androidx.compose.runtime.internal.ComposableLambda;
import lambdas.ComposableLambdas;

import checks.RequireUtils;

/** Composable content lambdas; {@code index} selects which one is rendered. */
public final class ReportLambda implements SuspendFunction2 {
    /**
     * Selects the branch of render; each value from 0 to 28 has its own case, and any other value,
     * negatives included, falls to the default branch.
     */
    public final int index;
    /**
     * Source of every label, title and content description drawn here; its strings resolver and
     * its productName, backspaceLabel and labelText methods are read on each render, not cached.
     */
    public final ResourceProvider resources;

    /**
     * Stores both values as given, with no range check on lambdaIndex, because any out-of-range
     * index is still handled by render's default branch.
     */
    public ReportLambda(ResourceProvider resources, int lambdaIndex) {
        this.index = lambdaIndex;
        this.resources = resources;
    }

    /** The same lambda for a caller holding the app's ResourceProvider itself. */
    public ReportLambda(app.resources.ResourceProvider resources, int lambdaIndex) {
        // Wraps the app-level provider in a new localization.ResourceProvider, so both
        // constructors leave the resources field with the same type.
        this(new ResourceProvider(resources), lambdaIndex);
    }

    /**
     * Called by the runtime with its own composer: renders with that composer seen as a
     * UiComposer (see render), and returns kotlin.Unit.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        // Converts the raw composer with UiComposer.of before render casts it to UiComposer. The
        // changed value passes through unchanged and must be an Integer, because every branch
        // unboxes it.
        render(UiComposer.of(composer), changed);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Reached only from case 28 of render, with the same skip-or-compose preamble as the other
     * branches, and always returns UnitValue.INSTANCE.
     */
    private final Object drawLocationIcon(Object composerRef, Object changedRef) {
        UiComposer composer = (UiComposer) composerRef;
        // Bit 0 and the low two bits of this value feed the composer's skip decision. For example,
        // 2 gives (2 & 1) = 0 and (2 & 3) != 2 is false; 3 gives 1 and true; 0 gives 0 and true.
        int changedBits = ((Integer) changedRef).intValue();
        // When shouldCompose returns false, the whole group is skipped and nothing is drawn;
        // otherwise the icon is drawn.
        if (!composer.shouldCompose(changedBits & 1, (changedBits & 3) != 2) != false) {
            composer.skipGroup();
        } else {
            // The icon vector is built once and cached.
            IconPainter iconPainter = MyLocationIcon.cached;
            // A null cache means the vector has not been built yet. After the first build the
            // stored painter is reused, so the path below runs only on that first call.
            if (iconPainter == null) {
                // The builder gets a 24 by 24 size and viewport. Its boolean argument is false
                // here, whereas the two AutoMirrored icons in render pass true.
                ImageVectorBuilder builder = new ImageVectorBuilder("Filled.MyLocation", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType = VectorConstants.defaultFillType;
                SolidBrush solidBrush = new SolidBrush(ColorConstants.iconFill);
                // The path has three closed subpaths, each ended by close: a filled disc of radius
                // 4 at (12, 12), an outer ring with four tick stubs reaching the 1 and 23 edges,
                // and a circle of radius 7 around the centre.
                VectorPathBuilder pathBuilder = VectorPaths.startPath(12.0f, 8.0f);
                pathBuilder.curveToRelative(-2.21f, 0.0f, -4.0f, 1.79f, -4.0f, 4.0f);
                pathBuilder.reflectiveCurveToRelative(1.79f, 4.0f, 4.0f, 4.0f);
                pathBuilder.reflectiveCurveToRelative(4.0f, -1.79f, 4.0f, -4.0f);
                pathBuilder.reflectiveCurveToRelative(-1.79f, -4.0f, -4.0f, -4.0f);
                pathBuilder.close();
                pathBuilder.moveTo(20.94f, 11.0f);
                pathBuilder.curveToRelative(-0.46f, -4.17f, -3.77f, -7.48f, -7.94f, -7.94f);
                pathBuilder.lineTo(13.0f, 1.0f);
                pathBuilder.horizontalLineToRelative(-2.0f);
                pathBuilder.verticalLineToRelative(2.06f);
                pathBuilder.curveTo(6.83f, 3.52f, 3.52f, 6.83f, 3.06f, 11.0f);
                pathBuilder.lineTo(1.0f, 11.0f);
                pathBuilder.verticalLineToRelative(2.0f);
                pathBuilder.horizontalLineToRelative(2.06f);
                pathBuilder.curveToRelative(0.46f, 4.17f, 3.77f, 7.48f, 7.94f, 7.94f);
                pathBuilder.lineTo(11.0f, 23.0f);
                pathBuilder.horizontalLineToRelative(2.0f);
                pathBuilder.verticalLineToRelative(-2.06f);
                pathBuilder.curveToRelative(4.17f, -0.46f, 7.48f, -3.77f, 7.94f, -7.94f);
                pathBuilder.lineTo(23.0f, 13.0f);
                pathBuilder.verticalLineToRelative(-2.0f);
                pathBuilder.horizontalLineToRelative(-2.06f);
                pathBuilder.close();
                pathBuilder.moveTo(12.0f, 19.0f);
                pathBuilder.curveToRelative(-3.87f, 0.0f, -7.0f, -3.13f, -7.0f, -7.0f);
                pathBuilder.reflectiveCurveToRelative(3.13f, -7.0f, 7.0f, -7.0f);
                pathBuilder.reflectiveCurveToRelative(7.0f, 3.13f, 7.0f, 7.0f);
                pathBuilder.reflectiveCurveToRelative(-3.13f, 7.0f, -7.0f, 7.0f);
                pathBuilder.close();
                // All three subpaths go in as one path with a single solid brush, so they share
                // the same fill.
                ImageVectorBuilder.addPath(builder, pathBuilder.nodes, 0, solidBrush);
                iconPainter = builder.build();
                // Storing the painter here is what lets the null check above skip the build on
                // later renders.
                MyLocationIcon.cached = iconPainter;
            }
            // The icon gets padding 10 and then size 20 on the bare modifier, is tinted with the
            // theme's accent colour, and its description comes from the current-location string.
            IconImage.draw(iconPainter, this.resources.strings.getString(new Object[0], R.string.waic_current_location), SizeModifiers.size(PaddingModifiers.padding(ModifierCompanion.INSTANCE, 10), 20), ((ThemeSpacing) composer.consume(ThemeSpacingKeys.key)).accent, composer, 384, 0);
        }
        // Returns the UnitValue singleton, not kotlin.Unit. Only invoke returns kotlin.Unit, and
        // render's result is discarded there.
        return UnitValue.INSTANCE;
    }

    /**
     * Each branch follows the same order: unbox the changed bits, let the composer decide to skip
     * or compose, then emit that branch's content. No branch falls through to the next.
     */
    public final Object render(Object composerRef, Object changedRef) {
        // The variable paddingValue holds the index only to drive the switch; it is not used as
        // padding anywhere.
        int paddingValue = this.index;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        UnitValue unit = UnitValue.INSTANCE;
        // Stays false and is read only in the default branch, where it serves as the false arm of
        // a ternary.
        boolean flag = false;
        ResourceProvider resources = this.resources;
        switch (paddingValue) {
            // Draws the backspace icon inside a box node, at size 22 and tinted with the subdued
            // colour.
            case 0:
                UiComposer composer = (UiComposer) composerRef;
                int changedBits = ((Integer) changedRef).intValue();
                if (!composer.shouldCompose(changedBits & 1, (changedBits & 3) != 2) != false) {
                    composer.skipGroup();
                } else {
                    // The box policy gets the companion's box alignment and false, and is
                    // installed on the node below through the setPolicy key.
                    ScrollState scrollState = LayoutSpecs.boxPolicy(AlignmentCompanion.boxAlignment, false);
                    // Long.hashCode folds the 64-bit compound key into an int by XOR-ing its high
                    // and low halves. For example, 0x1_00000002 gives 1 ^ 2 = 3.
                    int hashCode = Long.hashCode(composer.compoundKey);
                    ComposeScope composeScope = composer.currentScope();
                    UiModifier modifier = ModifierFactory.materialize(modifierCompanion, composer);
                    ComposerSupport.INSTANCE.getClass();
                    RecomposeScopeRef recomposeScopeRef = ComposerKeys.constructor;
                    // A node opened here must be closed by endNode before this branch returns.
                    // Everything emitted in between, the icon here, becomes that node's content.
                    composer.startNode();
                    // While inserting, the node is created from the constructor key; otherwise the
                    // existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(recomposeScopeRef);
                    } else {
                        composer.useNode();
                    }
                    // The policy, locals, hash and modifier are applied through their keys in this
                    // order. The hash update runs right after the hash is set.
                    ComposeHelpers.set(scrollState, composer, ComposerKeys.setPolicy);
                    ComposeHelpers.set(composeScope, composer, ComposerKeys.setLocals);
                    ComposeHelpers.set(Integer.valueOf(hashCode), composer, ComposerKeys.setHash);
                    ComposeHelpers.update(composer, ComposerKeys.hashUpdate);
                    ComposeHelpers.set(modifier, composer, ComposerKeys.setModifier);
                    // Same lazy cache pattern as the location icon, held in BackspaceIcon.cached.
                    IconPainter iconPainter = BackspaceIcon.cached;
                    if (iconPainter == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("AutoMirrored.Filled.Backspace", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                        int fillType = VectorConstants.defaultFillType;
                        SolidBrush solidBrush = new SolidBrush(ColorConstants.iconFill);
                        // The outline runs from (22, 3) around the left point at (0, 12) and back.
                        // The second closed subpath traces a cross centred near (14, 12), made of
                        // line segments only.
                        VectorPathBuilder pathBuilder = new VectorPathBuilder(3);
                        pathBuilder.moveTo(22.0f, 3.0f);
                        pathBuilder.lineTo(7.0f, 3.0f);
                        pathBuilder.curveToRelative(-0.69f, 0.0f, -1.23f, 0.35f, -1.59f, 0.88f);
                        pathBuilder.lineTo(0.0f, 12.0f);
                        pathBuilder.lineToRelative(5.41f, 8.11f);
                        pathBuilder.curveToRelative(0.36f, 0.53f, 0.9f, 0.89f, 1.59f, 0.89f);
                        pathBuilder.horizontalLineToRelative(15.0f);
                        pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder.lineTo(24.0f, 5.0f);
                        pathBuilder.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(19.0f, 15.59f);
                        pathBuilder.lineTo(17.59f, 17.0f);
                        pathBuilder.lineTo(14.0f, 13.41f);
                        pathBuilder.lineTo(10.41f, 17.0f);
                        pathBuilder.lineTo(9.0f, 15.59f);
                        pathBuilder.lineTo(12.59f, 12.0f);
                        pathBuilder.lineTo(9.0f, 8.41f);
                        pathBuilder.lineTo(10.41f, 7.0f);
                        pathBuilder.lineTo(14.0f, 10.59f);
                        pathBuilder.lineTo(17.59f, 7.0f);
                        pathBuilder.lineTo(19.0f, 8.41f);
                        pathBuilder.lineTo(15.41f, 12.0f);
                        pathBuilder.lineTo(19.0f, 15.59f);
                        pathBuilder.close();
                        ImageVectorBuilder.addPath(builder, pathBuilder.nodes, 0, solidBrush);
                        iconPainter = builder.build();
                        BackspaceIcon.cached = iconPainter;
                    }
                    // The description comes from resources.backspaceLabel() rather than a string
                    // id, and the size is 22 on the bare modifier.
                    IconImage.draw(iconPainter, resources.backspaceLabel(), SizeModifiers.size(modifierCompanion, 22), ((ThemeSpacing) composer.consume(ThemeSpacingKeys.key)).subdued, composer, 384, 0);
                    // Closes the box node opened at startNode, after the icon has been added as
                    // its child.
                    composer.endNode(true);
                }
                return unit;
            // Emits a row holding a 1-wide by 24-high divider bar and a 40-high button whose
            // content is a remembered Section built from the same resources with index 3.
            case 1:
                UiComposer composer2 = (UiComposer) composerRef;
                int changedBits2 = ((Integer) changedRef).intValue();
                if (!composer2.shouldCompose(changedBits2 & 1, (changedBits2 & 3) != 2) != false) {
                    composer2.skipGroup();
                } else {
                    ModifierArrangement rowAlignmentVertical = AlignmentCompanion.rowAlignment;
                    // The row starts from LayoutSizes.start and the row alignment.
                    LayoutRowState layoutRowState = LayoutRowFactory.create(LayoutSizes.start, rowAlignmentVertical, composer2, 48);
                    int hashCode2 = Long.hashCode(composer2.compoundKey);
                    ComposeScope composeScope2 = composer2.currentScope();
                    UiModifier modifier2 = ModifierFactory.materialize(modifierCompanion, composer2);
                    ComposerSupport.INSTANCE.getClass();
                    RecomposeScopeRef recomposeScopeRef2 = ComposerKeys.constructor;
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(recomposeScopeRef2);
                    } else {
                        composer2.useNode();
                    }
                    ComposeHelpers.set(layoutRowState, composer2, ComposerKeys.setPolicy);
                    ComposeHelpers.set(composeScope2, composer2, ComposerKeys.setLocals);
                    ComposeHelpers.set(Integer.valueOf(hashCode2), composer2, ComposerKeys.setHash);
                    ComposeHelpers.update(composer2, ComposerKeys.hashUpdate);
                    ComposeHelpers.set(modifier2, composer2, ComposerKeys.setModifier);
                    // The bar's background is the theme's outline colour on the rectangle shape,
                    // and its size is set as height 24 and then width 1.
                    LayoutSpecs.box(BackgroundModifiers.background(SizeModifiers.width(SizeModifiers.height(modifierCompanion, 24), 1), ((ThemeSpacing) composer2.consume(ThemeSpacingKeys.key)).outline, ColorConversions.rectangleShape), composer2, 0);
                    UiModifier modifierD = SizeModifiers.height(modifierCompanion, 40);
                    ThemeColors themeColors = ((ThemeShapes) composer2.consume(ThemeKey.key)).defaultShape;
                    float linkColor = 12;
                    float insets = 0;
                    // The variables linkColor (12) and insets (0) are passed to InsetValues in the
                    // order linkColor, insets, linkColor, insets.
                    InsetValues paddingValues = new InsetValues(linkColor, insets, linkColor, insets);
                    // Reads the slot remembered at this position in the composition, which holds
                    // the EMPTY marker until something is stored there.
                    Object mParagraphCache = composer2.rememberedValue();
                    // On the first composition the slot is EMPTY, so a SerializerFactory(14) is
                    // created and stored. Later compositions get that same instance back instead
                    // of a new one.
                    if (mParagraphCache == ComposerConstants.EMPTY) {
                        mParagraphCache = new SerializerFactory(14);
                        composer2.updateRememberedValue(mParagraphCache);
                    }
                    // The remembered object is cast to Function0 and passed as the button's first
                    // argument, and the content lambda is remembered under a fixed key. The cast
                    // fails at run time if the slot holds something that is not a Function0.
                    ControlComposables.button((kotlin.jvm.functions.Function0) mParagraphCache, modifierD, false, themeColors, null, paddingValues, ComposableLambdas.remember(-1445685965, new Section(resources, 3), composer2), composer2, 817889718, 368);
                    // Closes the row node, so the bar and the button are its two children.
                    composer2.endNode(true);
                }
                return unit;
            // Draws the shared back icon with the back string as its description, tinted with the
            // subdued colour and with no modifier.
            case 2:
                UiComposer composer3 = (UiComposer) composerRef;
                int changedBits3 = ((Integer) changedRef).intValue();
                if (!composer3.shouldCompose(changedBits3 & 1, (changedBits3 & 3) != 2) != false) {
                    composer3.skipGroup();
                } else {
                    IconImage.draw(BackIcon.getIcon(), resources.strings.getString(new Object[0], R.string.waic_back), null, ((ThemeSpacing) composer3.consume(ThemeSpacingKeys.key)).subdued, composer3, 0, 4);
                }
                return unit;
            // Cases that only show one string resource pass it to TextCard.text with every other
            // argument left at its zero, null or false value.
            case 3:
                UiComposer composer4 = (UiComposer) composerRef;
                int changedBits4 = ((Integer) changedRef).intValue();
                if (!composer4.shouldCompose(changedBits4 & 1, (changedBits4 & 3) != 2) != false) {
                    composer4.skipGroup();
                } else {
                    TextCard.text(resources.strings.getString(new Object[0], R.string.waic_bid_analysis_note_hint), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                }
                return unit;
            // Section-title cases pass one prompt string to RadarScreensKt.SectionTitle, with 0 as
            // the last argument.
            case 4:
                UiComposer composer5 = (UiComposer) composerRef;
                int changedBits5 = ((Integer) changedRef).intValue();
                if (!composer5.shouldCompose(changedBits5 & 1, (changedBits5 & 3) != 2) != false) {
                    composer5.skipGroup();
                } else {
                    RadarScreensKt.SectionTitle(resources.strings.getString(new Object[0], R.string.waic_select_bid_analysis_report_prompt), composer5, 0);
                }
                return unit;
            // Shows the markdown-source-file label as plain text.
            case 5:
                UiComposer composer6 = (UiComposer) composerRef;
                int changedBits6 = ((Integer) changedRef).intValue();
                if (!composer6.shouldCompose(changedBits6 & 1, (changedBits6 & 3) != 2) != false) {
                    composer6.skipGroup();
                } else {
                    TextCard.text(resources.strings.getString(new Object[0], R.string.waic_markdown_source_file), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 262142);
                }
                return unit;
            // Shows the body label as plain text.
            case 6:
                UiComposer composer7 = (UiComposer) composerRef;
                int changedBits7 = ((Integer) changedRef).intValue();
                if (!composer7.shouldCompose(changedBits7 & 1, (changedBits7 & 3) != 2) != false) {
                    composer7.skipGroup();
                } else {
                    TextCard.text(resources.strings.getString(new Object[0], R.string.waic_body), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 0, 0, 262142);
                }
                return unit;
            // Shows the topic label as plain text.
            case 7:
                UiComposer composer8 = (UiComposer) composerRef;
                int changedBits8 = ((Integer) changedRef).intValue();
                if (!composer8.shouldCompose(changedBits8 & 1, (changedBits8 & 3) != 2) != false) {
                    composer8.skipGroup();
                } else {
                    TextCard.text(resources.strings.getString(new Object[0], R.string.waic_topic), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 0, 0, 262142);
                }
                return unit;
            // Shows the extra-requirements label as plain text.
            case 8:
                UiComposer composer9 = (UiComposer) composerRef;
                int changedBits9 = ((Integer) changedRef).intValue();
                if (!composer9.shouldCompose(changedBits9 & 1, (changedBits9 & 3) != 2) != false) {
                    composer9.skipGroup();
                } else {
                    TextCard.text(resources.strings.getString(new Object[0], R.string.waic_extra_requirements), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 0, 0, 262142);
                }
                return unit;
            // Shows the display-name label as plain text.
            case 9:
                UiComposer composer10 = (UiComposer) composerRef;
                int changedBits10 = ((Integer) changedRef).intValue();
                if (!composer10.shouldCompose(changedBits10 & 1, (changedBits10 & 3) != 2) != false) {
                    composer10.skipGroup();
                } else {
                    TextCard.text(resources.strings.getString(new Object[0], R.string.waic_display_name), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 0, 0, 262142);
                }
                return unit;
            // Title prompting for a sentiment report.
            case 10:
                UiComposer composer11 = (UiComposer) composerRef;
                int changedBits11 = ((Integer) changedRef).intValue();
                if (!composer11.shouldCompose(changedBits11 & 1, (changedBits11 & 3) != 2) != false) {
                    composer11.skipGroup();
                } else {
                    RadarScreensKt.SectionTitle(resources.strings.getString(new Object[0], R.string.waic_select_sentiment_report_prompt), composer11, 0);
                }
                return unit;
            // Title prompting for a forecast.
            case 11:
                UiComposer composer12 = (UiComposer) composerRef;
                int changedBits12 = ((Integer) changedRef).intValue();
                if (!composer12.shouldCompose(changedBits12 & 1, (changedBits12 & 3) != 2) != false) {
                    composer12.skipGroup();
                } else {
                    RadarScreensKt.SectionTitle(resources.strings.getString(new Object[0], R.string.waic_select_forecast_prompt), composer12, 0);
                }
                return unit;
            // Title prompting for an insight.
            case 12:
                UiComposer composer13 = (UiComposer) composerRef;
                int changedBits13 = ((Integer) changedRef).intValue();
                if (!composer13.shouldCompose(changedBits13 & 1, (changedBits13 & 3) != 2) != false) {
                    composer13.skipGroup();
                } else {
                    RadarScreensKt.SectionTitle(resources.strings.getString(new Object[0], R.string.waic_select_insight_prompt), composer13, 0);
                }
                return unit;
            // Shows the name label as plain text.
            case 13:
                UiComposer composer14 = (UiComposer) composerRef;
                int changedBits14 = ((Integer) changedRef).intValue();
                if (!composer14.shouldCompose(changedBits14 & 1, (changedBits14 & 3) != 2) != false) {
                    composer14.skipGroup();
                } else {
                    TextCard.text(resources.strings.getString(new Object[0], R.string.waic_name), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 0, 0, 262142);
                }
                return unit;
            // Shows the industry label as plain text.
            case 14:
                UiComposer composer15 = (UiComposer) composerRef;
                int changedBits15 = ((Integer) changedRef).intValue();
                if (!composer15.shouldCompose(changedBits15 & 1, (changedBits15 & 3) != 2) != false) {
                    composer15.skipGroup();
                } else {
                    TextCard.text(resources.strings.getString(new Object[0], R.string.waic_industry), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 0, 0, 262142);
                }
                return unit;
            // Shows the keywords label as plain text.
            case 15:
                UiComposer composer16 = (UiComposer) composerRef;
                int changedBits16 = ((Integer) changedRef).intValue();
                if (!composer16.shouldCompose(changedBits16 & 1, (changedBits16 & 3) != 2) != false) {
                    composer16.skipGroup();
                } else {
                    TextCard.text(resources.strings.getString(new Object[0], R.string.waic_keywords), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 0, 0, 262142);
                }
                return unit;
            // Title prompting for a radar.
            case 16:
                UiComposer composer17 = (UiComposer) composerRef;
                int changedBits17 = ((Integer) changedRef).intValue();
                if (!composer17.shouldCompose(changedBits17 & 1, (changedBits17 & 3) != 2) != false) {
                    composer17.skipGroup();
                } else {
                    RadarScreensKt.SectionTitle(resources.strings.getString(new Object[0], R.string.waic_select_radar_prompt), composer17, 0);
                }
                return unit;
            // Title prompting for a monthly report.
            case 17:
                UiComposer composer18 = (UiComposer) composerRef;
                int changedBits18 = ((Integer) changedRef).intValue();
                if (!composer18.shouldCompose(changedBits18 & 1, (changedBits18 & 3) != 2) != false) {
                    composer18.skipGroup();
                } else {
                    RadarScreensKt.SectionTitle(resources.strings.getString(new Object[0], R.string.waic_select_monthly_report_prompt), composer18, 0);
                }
                return unit;
            // Draws the remove icon at size 16, tinted subdued, with the delete-history-address
            // string as its description.
            case 18:
                UiComposer composer19 = (UiComposer) composerRef;
                int changedBits19 = ((Integer) changedRef).intValue();
                if (!composer19.shouldCompose(changedBits19 & 1, (changedBits19 & 3) != 2) != false) {
                    composer19.skipGroup();
                } else {
                    IconImage.draw(RemoveIcon.getIcon(), resources.strings.getString(new Object[0], R.string.waic_delete_history_address), SizeModifiers.size(modifierCompanion, 16), ((ThemeSpacing) composer19.consume(ThemeSpacingKeys.key)).subdued, composer19, 384, 0);
                }
                return unit;
            // Shows the message-input label as plain text.
            case 19:
                UiComposer composer20 = (UiComposer) composerRef;
                int changedBits20 = ((Integer) changedRef).intValue();
                if (!composer20.shouldCompose(changedBits20 & 1, (changedBits20 & 3) != 2) != false) {
                    composer20.skipGroup();
                } else {
                    TextCard.text(resources.strings.getString(new Object[0], R.string.waic_message_input), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer20, 0, 0, 262142);
                }
                return unit;
            // Builds a product block with three nested nodes: an outer column, a row inside it,
            // and a weighted column inside the row. They are closed innermost first.
            case 20:
                UiComposer composer21 = (UiComposer) composerRef;
                int changedBits21 = ((Integer) changedRef).intValue();
                // Computes the same two skip inputs as the other cases, but in separate variables
                // before the call.
                boolean changed21 = (changedBits21 & 3) != 2;
                int skipBit21 = changedBits21 & 1;
                ComposerStorage composerStorageV = composer21.storage;
                boolean flagP = composer21.shouldCompose(skipBit21, changed21);
                if (!flagP) {
                    composer21.skipGroup();
                } else {
                    // The outer column is padded by 18 on every use, and its children are spaced
                    // by 14.
                    UiModifier paddedModifier = PaddingModifiers.padding(modifierCompanion, 18);
                    float spacing = 14;
                    ArrangementHelper arrangementHelperG = LayoutSizes.spaced(spacing);
                    ModifierAlignment horizontalArrangement2 = AlignmentCompanion.columnAlignment;
                    // The outer column node opens at the next startNode and closes only at the
                    // final endNode of this case, after the description text.
                    LayoutState layoutStateA2 = ColumnLayout.create(arrangementHelperG, horizontalArrangement2, composer21, 6);
                    int hashCode3 = Long.hashCode(composer21.compoundKey);
                    ComposeScope composeScopeL = composer21.currentScope();
                    UiModifier modifierC = ModifierFactory.materialize(paddedModifier, composer21);
                    // This first startNode opens the outer column node.
                    composer21.startNode();
                    if (composer21.inserting) {
                        composer21.createNode(ComposerKeys.constructor);
                    } else {
                        composer21.useNode();
                    }
                    ComposeHelpers.set(layoutStateA2, composer21, ComposerKeys.setPolicy);
                    ComposeHelpers.set(composeScopeL, composer21, ComposerKeys.setLocals);
                    ComposeHelpers.set(Integer.valueOf(hashCode3), composer21, ComposerKeys.setHash);
                    ComposeHelpers.update(composer21, ComposerKeys.hashUpdate);
                    ComposeHelpers.set(modifierC, composer21, ComposerKeys.setModifier);
                    ModifierArrangement rowAlignmentVertical2 = AlignmentCompanion.rowAlignment;
                    // The row also uses spacing 14. Its node, opened next, holds the surface and
                    // the weighted inner column.
                    LayoutRowState layoutRowStateA = LayoutRowFactory.create(LayoutSizes.spaced(spacing), rowAlignmentVertical2, composer21, 54);
                    int hashCode4 = Long.hashCode(composer21.compoundKey);
                    ComposeScope composeScopeL2 = composer21.currentScope();
                    UiModifier modifierC2 = ModifierFactory.materialize(modifierCompanion, composer21);
                    composer21.startNode();
                    if (composer21.inserting) {
                        composer21.createNode(ComposerKeys.constructor);
                    } else {
                        composer21.useNode();
                    }
                    ComposeHelpers.set(layoutRowStateA, composer21, ComposerKeys.setPolicy);
                    ComposeHelpers.set(composeScopeL2, composer21, ComposerKeys.setLocals);
                    // A single call takes the row's hash together with both the setHash and the
                    // hashUpdate keys, in place of the separate set and update calls used for the
                    // outer column.
                    BuilderAppender.updateHash(hashCode4, composer21, ComposerKeys.setHash, composer21, ComposerKeys.hashUpdate);
                    ComposeHelpers.set(modifierC2, composer21, ComposerKeys.setModifier);
                    // A 52-square surface in the default theme shape, filled with the accent
                    // colour, with innerSpacing 4 passed as its sixth argument. Its content is the
                    // shared surfaceContent lambda.
                    UiModifier modifierI = SizeModifiers.size(modifierCompanion, 52);
                    ThemeColors surfaceShape = ((ThemeShapes) composer21.consume(ThemeKey.key)).defaultShape;
                    CompositionKey spacingKey = ThemeSpacingKeys.key;
                    long surfaceColor = ((ThemeSpacing) composer21.consume(spacingKey)).accent;
                    ComposableLambda surfaceContent = AccountComposablesKt.surfaceContent;
                    float innerSpacing = 4;
                    Surface2.draw(modifierI, surfaceShape, surfaceColor, 0L, 0.0f, innerSpacing, null, surfaceContent, composer21, 12779526, 88);
                    // A weight must be greater than zero or RequireUtils.fail is called. The
                    // literal 1.0 here passes that check.
                    if (!(1.0f > 0.0)) {
                        RequireUtils.fail("invalid weight; must be greater than zero");
                    }
                    // The inner column's modifier is this weight modifier alone, with 1.0 and
                    // true, materialized below.
                    WeightModifier weightModifier = new WeightModifier(1.0f, true);
                    // The inner column spaces its children by innerSpacing (4), the same value
                    // given to the surface.
                    LayoutState layoutStateA3 = ColumnLayout.create(LayoutSizes.spaced(innerSpacing), horizontalArrangement2, composer21, 6);
                    int hashCode5 = Long.hashCode(composer21.compoundKey);
                    ComposeScope composeScopeL3 = composer21.currentScope();
                    UiModifier modifierC3 = ModifierFactory.materialize(weightModifier, composer21);
                    composer21.startNode();
                    if (composer21.inserting) {
                        composer21.createNode(ComposerKeys.constructor);
                    } else {
                        composer21.useNode();
                    }
                    ComposeHelpers.set(layoutStateA3, composer21, ComposerKeys.setPolicy);
                    ComposeHelpers.set(composeScopeL3, composer21, ComposerKeys.setLocals);
                    BuilderAppender.updateHash(hashCode5, composer21, ComposerKeys.setHash, composer21, ComposerKeys.hashUpdate);
                    ComposeHelpers.set(modifierC3, composer21, ComposerKeys.setModifier);
                    // The title text is the product name, drawn with the heavy font weight and the
                    // theme's title style.
                    String strD = resources.productName();
                    StringResolver resourceResolver = resources.strings;
                    CompositionKey compositionKey = ThemeStyleKeys.key;
                    TextStyleSpec titleStyle = ((ThemeStyles) composer21.consume(compositionKey)).titleStyle;
                    // The subtitle below the title uses the subdued colour and the subtitle style.
                    TextCard.text(strD, null, 0L, 0L, FontStyleRequest.heavyWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer21, 1572864, 0, 131006);
                    String strG = resourceResolver.getString(new Object[0], R.string.waic_about_product_subtitle);
                    TextStyleSpec subtitleStyle = ((ThemeStyles) composer21.consume(compositionKey)).subtitleStyle;
                    TextCard.text(strG, null, ((ThemeSpacing) composer21.consume(spacingKey)).subdued, 0L, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer21, 0, 0, 131066);
                    // The first endNode closes the inner column and the second closes the row.
                    // After this, the divider and the description are added to the outer column.
                    composer21.endNode(true);
                    composer21.endNode(true);
                    // A full divider in the outline colour separates the title row from the
                    // description.
                    ControlComposables.divider(null, 0.0f, ((ThemeSpacing) composer21.consume(spacingKey)).outline, composer21, 0, 3);
                    String strG2 = resourceResolver.getString(new Object[0], R.string.waic_about_product_description);
                    TextStyleSpec bodyStyle = ((ThemeStyles) composer21.consume(compositionKey)).bodyStyle;
                    // The description text uses the subdued colour and the body style.
                    TextCard.text(strG2, null, ((ThemeSpacing) composer21.consume(spacingKey)).subdued, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer21, 0, 0, 131066);
                    // Closes the outer column opened at the first startNode of this case.
                    composer21.endNode(true);
                }
                return unit;
            // Draws the edit icon with the edit-account-info description, tinted with the accent
            // colour.
            case 21:
                UiComposer composer22 = (UiComposer) composerRef;
                int changedBits22 = ((Integer) changedRef).intValue();
                if (!composer22.shouldCompose(changedBits22 & 1, (changedBits22 & 3) != 2) != false) {
                    composer22.skipGroup();
                } else {
                    IconImage.draw(EditIcon.getIcon(), resources.strings.getString(new Object[0], R.string.waic_edit_account_info), null, ((ThemeSpacing) composer22.consume(ThemeSpacingKeys.key)).accent, composer22, 0, 4);
                }
                return unit;
            // Passes 0L as the colour with a different final argument than case 21, so the tint is
            // left to IconImage.draw.
            case 22:
                UiComposer composer23 = (UiComposer) composerRef;
                int changedBits23 = ((Integer) changedRef).intValue();
                if (!composer23.shouldCompose(changedBits23 & 1, (changedBits23 & 3) != 2) != false) {
                    composer23.skipGroup();
                } else {
                    IconImage.draw(EditIcon.getIcon(), resources.strings.getString(new Object[0], R.string.waic_edit_project_settings), null, 0L, composer23, 0, 12);
                }
                return unit;
            // Same call as case 22, but described by the edit-prompt string.
            case 23:
                UiComposer composer24 = (UiComposer) composerRef;
                int changedBits24 = ((Integer) changedRef).intValue();
                if (!composer24.shouldCompose(changedBits24 & 1, (changedBits24 & 3) != 2) != false) {
                    composer24.skipGroup();
                } else {
                    IconImage.draw(EditIcon.getIcon(), resources.strings.getString(new Object[0], R.string.waic_edit_prompt), null, 0L, composer24, 0, 12);
                }
                return unit;
            // Draws the delete icon at size 18, tinted subdued, described by the
            // delete-saved-account string.
            case 24:
                UiComposer composer25 = (UiComposer) composerRef;
                int changedBits25 = ((Integer) changedRef).intValue();
                if (!composer25.shouldCompose(changedBits25 & 1, (changedBits25 & 3) != 2) != false) {
                    composer25.skipGroup();
                } else {
                    IconImage.draw(DeleteIcon.getIcon(), resources.strings.getString(new Object[0], R.string.waic_delete_saved_account), SizeModifiers.size(modifierCompanion, 18), ((ThemeSpacing) composer25.consume(ThemeSpacingKeys.key)).subdued, composer25, 384, 0);
                }
                return unit;
            // Shows the source-page label as plain text.
            case 25:
                UiComposer composer26 = (UiComposer) composerRef;
                int changedBits26 = ((Integer) changedRef).intValue();
                if (!composer26.shouldCompose(changedBits26 & 1, (changedBits26 & 3) != 2) != false) {
                    composer26.skipGroup();
                } else {
                    TextCard.text(resources.strings.getString(new Object[0], R.string.waic_source_page), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer26, 0, 0, 262142);
                }
                return unit;
            // Shows the visitor-id label as plain text.
            case 26:
                UiComposer composer27 = (UiComposer) composerRef;
                int changedBits27 = ((Integer) changedRef).intValue();
                if (!composer27.shouldCompose(changedBits27 & 1, (changedBits27 & 3) != 2) != false) {
                    composer27.skipGroup();
                } else {
                    TextCard.text(resources.strings.getString(new Object[0], R.string.waic_visitor_id), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer27, 0, 0, 262142);
                }
                return unit;
            // Draws an arrow-back icon that is built lazily here, distinct from the BackIcon
            // painter used in case 2, though both use the same back string.
            case 27:
                UiComposer composer28 = (UiComposer) composerRef;
                int changedBits28 = ((Integer) changedRef).intValue();
                if (!composer28.shouldCompose(changedBits28 & 1, (changedBits28 & 3) != 2) != false) {
                    composer28.skipGroup();
                } else {
                    IconPainter iconPainter2 = ArrowBackIcon.cached;
                    if (iconPainter2 == null) {
                        // AutoMirrored icon, so the builder's boolean argument is true, as with
                        // the backspace icon.
                        ImageVectorBuilder builder2 = new ImageVectorBuilder("AutoMirrored.Filled.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                        int fillType2 = VectorConstants.defaultFillType;
                        SolidBrush solidBrush2 = new SolidBrush(ColorConstants.iconFill);
                        // A single closed outline: the shaft runs from x 20 to 7.83, the point
                        // reaches x 4 at y 12, and the two arms slope back up and down by 8.
                        VectorPathBuilder pathBuilder2 = new VectorPathBuilder(3);
                        pathBuilder2.moveTo(20.0f, 11.0f);
                        pathBuilder2.horizontalLineTo(7.83f);
                        pathBuilder2.lineToRelative(5.59f, -5.59f);
                        pathBuilder2.lineTo(12.0f, 4.0f);
                        pathBuilder2.lineToRelative(-8.0f, 8.0f);
                        pathBuilder2.lineToRelative(8.0f, 8.0f);
                        pathBuilder2.lineToRelative(1.41f, -1.41f);
                        pathBuilder2.lineTo(7.83f, 13.0f);
                        pathBuilder2.horizontalLineTo(20.0f);
                        pathBuilder2.verticalLineToRelative(-2.0f);
                        pathBuilder2.close();
                        ImageVectorBuilder.addPath(builder2, pathBuilder2.nodes, 0, solidBrush2);
                        iconPainter2 = builder2.build();
                        ArrowBackIcon.cached = iconPainter2;
                    }
                    // Passes no modifier and 0L colour, with the same trailing arguments as cases
                    // 22 and 23.
                    IconImage.draw(iconPainter2, resources.strings.getString(new Object[0], R.string.waic_back), null, 0L, composer28, 0, 12);
                }
                return unit;
            case 28:
                // Delegates to drawLocationIcon and returns its UnitValue result.
                return drawLocationIcon(composerRef, changedRef);
            // Handles any index outside 0 to 28 and shows resources.labelText() as plain text.
            default:
                UiComposer composer29 = (UiComposer) composerRef;
                int changedBits29 = ((Integer) changedRef).intValue();
                // Because flag is false, the ternary yields the same boolean as (changedBits29 &
                // 3) != 2, so the skip decision matches every other case.
                if (!composer29.shouldCompose(changedBits29 & 1, (changedBits29 & 3) != 2 ? true : flag) != false) {
                    composer29.skipGroup();
                } else {
                    TextCard.text(resources.labelText(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer29, 0, 0, 262142);
                }
                return unit;
        }
    }
}

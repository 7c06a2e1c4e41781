/*
 * Draws a bottom sheet in two stages that share one class. A kind-0 instance emits a full-width
 * box aligned to the bottom centre. The box holds a Surface whose position follows an
 * OffsetModifier remembered per animatable, and the Surface's body is a kind-1 copy carrying the
 * same fields. A kind-1 instance emits a column with a drag handle, a header row, a height-capped
 * scrolling body that runs the caller's content, and an optional button row. The handle and the
 * header each attach a MapGestureHandler built from animatable, dragThreshold, onDismiss and
 * coroutineScope.
 */
package app.adaptive;

import animation.Animatable;

import app.compose.IconLabelContent;
import app.icons.BuilderAppender;
import app.leadform.ButtonTextContent;
import app.leadform.ComposableContentLambda;
import app.leadform.SectionContent;
import app.state2.ComposeHelpers;
import app.state2.ComposeScope;
import app.state2.Composer;
import app.state2.ComposerConstants;
import app.state2.CompositionKey;

import composable.ComposableLambda;
import composable.ComposableLambdas;

import core.Unit;

import coroutines.CoroutineScope;

import font.FontWeightValue;

import foundation.Arrangements;
import foundation.BoxLayouts;
import foundation.ColumnMeasurePolicy;
import foundation.ColumnScopes;
import foundation.Columns;
import foundation.LayoutSpecs;
import foundation.RowMeasurePolicy;
import foundation.Rows;
import foundation.SizeModifiers;
import foundation.Spacing;
import foundation.Weights;

import functions.Callback;
import functions.Function1;
import functions.SuspendFunction2;

import graphics.ColorConstants;

import input.PointerModifiers;

import layout.MeasurePolicy;

import material.Buttons;
import material.ColorKeys;
import material.ShapeKeys;
import material.Surface2;
import material.Texts;
import material.ThemeColors;
import material.ThemeShapes;
import material.Typography;
import material.TypographyKeys;

import modifiers.ModifierExtensions;

import node.ComposerFlag;
import node.ComposerKeys;
import node.ComposerSlot;
import node.NodeApplier;
import node.NodeFactory;

import painter.IconPainter;

import shape.CornerShape;
import shape.RoundShapes;

import strings.StringsKt;

import text.TextStyleValue;

import ui.Alignments;
import ui.HorizontalAlignment;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierFactory;
import ui.VerticalAlignment;

/**
 * Composable lambda for the sheet: {@code kind} 0 renders the draggable container, 1 its content.
 */
public final class SettingsContent implements SuspendFunction2 {
    /**
     * Set to 0 by the first constructor and to 1 by the second. invoke treats every value other
     * than 0 as the content stage.
     */
    public final int kind;
    /**
     * Passed to the OffsetModifier in the container stage and to the gesture handlers in the
     * content stage. A different instance makes the container rebuild its remembered offset.
     */
    public final Animatable animatable;
    /**
     * Applied to the scrollable body, not to the sheet container, whose own modifiers are fixed.
     */
    public final Modifier modifier;
    /**
     * Run inside the scrollable body column with ColumnScopes.instance as its receiver.
     */
    public final ComposableLambda content;
    /**
     * The action button appears only when both this and onAction are non-null.
     */
    public final String actionLabel;
    public final Callback onAction;
    /**
     * Read only when there is no action row. When an action is present the dismiss button is drawn
     * anyway.
     */
    public final boolean showDismissButton;
    public final Callback onDismiss;
    /**
     * Passed unchanged to each MapGestureHandler and not read anywhere else in this class.
     */
    public final float dragThreshold;
    public final CoroutineScope coroutineScope;
    public final IconPainter icon;
    public final String title;
    public final String subtitle;
    public final String dismissLabel;
    public final boolean actionEnabled;
    public final IconPainter actionIcon;

    /**
     * Both constructors take the same parameter types and differ only in order. Animatable comes
     * first here and seventh in the other, so the argument order alone decides whether kind is 0
     * or 1.
     */
    public SettingsContent(Animatable animatable, Modifier modifier, ComposableLambda content, String actionLabel, Callback onAction,
            boolean showDismissButton, Callback onDismiss, float dragThreshold, CoroutineScope coroutineScope, IconPainter icon,
            String title, String subtitle, String dismissLabel, boolean actionEnabled, IconPainter actionIcon) {
        this.kind = 0;
        this.animatable = animatable;
        this.modifier = modifier;
        this.content = content;
        this.actionLabel = actionLabel;
        this.onAction = onAction;
        this.showDismissButton = showDismissButton;
        this.onDismiss = onDismiss;
        this.dragThreshold = dragThreshold;
        this.coroutineScope = coroutineScope;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.dismissLabel = dismissLabel;
        this.actionEnabled = actionEnabled;
        this.actionIcon = actionIcon;
    }

    /**
     * Content-stage constructor. The container stage calls it with its own values, so the Surface
     * body sees the same fields.
     */
    public SettingsContent(Modifier modifier, ComposableLambda content, String actionLabel, Callback onAction, boolean showDismissButton,
            Callback onDismiss, Animatable animatable, float dragThreshold, CoroutineScope coroutineScope, IconPainter icon,
            String title, String subtitle, String dismissLabel, boolean actionEnabled, IconPainter actionIcon) {
        this.kind = 1;
        this.modifier = modifier;
        this.content = content;
        this.actionLabel = actionLabel;
        this.onAction = onAction;
        this.showDismissButton = showDismissButton;
        this.onDismiss = onDismiss;
        this.animatable = animatable;
        this.dragThreshold = dragThreshold;
        this.coroutineScope = coroutineScope;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.dismissLabel = dismissLabel;
        this.actionEnabled = actionEnabled;
        this.actionIcon = actionIcon;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int changedFlags = (Integer) changedArg;
                    // shouldExecute gets bit 0 of changedFlags and whether the two low bits differ
                    // from 2. For example, changedFlags 6 gives 6 & 3 = 2, which makes the second
                    // argument false. When it returns false the whole group is skipped and nothing
                    // below is emitted again.
                    if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                        // Full width with a horizontal padding value of 14. The box aligns its
                        // child to the bottom centre.
                        Modifier paddedModifier = LayoutSpecs.withPadding(SizeModifiers.fullWidth, 14, 0.0F, 2);
                        MeasurePolicy boxPolicy = BoxLayouts.rememberPolicy(Alignments.bottomCenter, false);
                        // The key hash, the current scope and the materialized modifier are all
                        // taken before the node starts, so they can be written into it right
                        // after.
                        int keyHash = Long.hashCode(composer.compositeKeyHash);
                        ComposeScope compositionScope = composer.currentScope();
                        Modifier materialized = ModifierFactory.composed(paddedModifier, composer);
                        NodeFactory factory = ComposerKeys.nodeFactory;
                        // A new node is created only while the composer is inserting. On
                        // recomposition the existing node is reused, and the setValue calls below
                        // write into whichever node is current.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeHelpers.setValue(boxPolicy, composer, ComposerKeys.layoutSlot);
                        ComposeHelpers.setValue(compositionScope, composer, ComposerKeys.scopeSlot);
                        ComposeHelpers.setValue(keyHash, composer, ComposerKeys.keySlot);
                        // initNode comes between the key slot and the modifier. Every node this
                        // class emits follows this order of steps.
                        ComposeHelpers.initNode(composer, ComposerKeys.nodeFlag);
                        ComposeHelpers.setValue(materialized, composer, ComposerKeys.modifierSlot);
                        // Full width, with sizeBounds given NaN and 560, then fillParent. This is
                        // the Surface's base modifier before offset tracking and insets are added.
                        Modifier sheetModifier = LayoutSpecs.fillParent(
                                SizeModifiers.sizeBounds(SizeModifiers.fillMaxWidth(ModifierCompanion.instance, 1.0F), Float.NaN, 560));
                        Animatable animatable = this.animatable;
                        // The OffsetModifier is remembered. It is rebuilt on first composition,
                        // when the slot holds ComposerConstants.empty, or when composer.changed
                        // reports a different animatable. Otherwise the stored instance is reused,
                        // so trackPosition gets the same object each time.
                        boolean animatableChanged = composer.changed(animatable);
                        Object offset = composer.rememberedValue();
                        if (animatableChanged || offset == ComposerConstants.empty) {
                            offset = new OffsetModifier(animatable, 0);
                            composer.updateRememberedValue(offset);
                        }
                        // Offset tracking is applied before the insets. The shape is the theme's
                        // containerShape, read through ShapeKeys.local. The body is a kind-1
                        // SettingsContent wrapped under a fixed key, so each recomposition of the
                        // container hands the body the current field values.
                        Surface2.surface(LayoutSpecs.withInsets(LayoutSpecs.trackPosition(sheetModifier, (Function1) offset), 0.0F, 0.0F, 0.0F, 12, 7),
                                ((ThemeShapes) composer.consume(ShapeKeys.local)).containerShape,
                                ColorConstants.unspecified, 0L, 0, 18, null,
                                ComposableLambdas.create(1831436091,
                                new SettingsContent(modifier, content, actionLabel, onAction, showDismissButton, onDismiss, animatable,
                                        dragThreshold, this.coroutineScope, this.icon, title, this.subtitle, this.dismissLabel,
                                        actionEnabled, actionIcon), composer),
                                composer, 12804480, 72);
                        // Closes the box node opened by startReusableNode. The Surface is its only
                        // child.
                        composer.endGroup(true);
                    } else {
                        // Skipping leaves the box and Surface emitted earlier as they were.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int changedFlags = (Integer) changedArg;
                    boolean shouldRun = (changedFlags & 3) != 2;
                    int forceFlag = changedFlags & 1;
                    NodeApplier applier = composer.applier;
                    boolean execute = composer.shouldExecute(forceFlag, shouldRun);
                    Unit unit = Unit.INSTANCE;
                    if (execute) {
                        // 12 is used twice: as the column's second padding value and, further
                        // down, as the spacing of the body column.
                        float edgePadding = 12;
                        ModifierCompanion base = ModifierCompanion.instance;
                        // Column with padding values 18 and 12, children spaced 14 apart and
                        // aligned to the start.
                        Modifier columnModifier = LayoutSpecs.withSpacing(base, 18, edgePadding);
                        Spacing columnSpacing = Arrangements.spacedBy(14);
                        HorizontalAlignment start = Alignments.start;
                        ColumnMeasurePolicy columnPolicy = Columns.measurePolicy(columnSpacing, start, composer, 6);
                        int keyHash = Long.hashCode(composer.compositeKeyHash);
                        ComposeScope compositionScope = composer.currentScope();
                        Modifier materialized = ModifierFactory.composed(columnModifier, composer);
                        NodeFactory factory = ComposerKeys.nodeFactory;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposerSlot layoutSlot = ComposerKeys.layoutSlot;
                        ComposeHelpers.setValue(columnPolicy, composer, layoutSlot);
                        ComposerSlot scopeSlot = ComposerKeys.scopeSlot;
                        ComposeHelpers.setValue(compositionScope, composer, scopeSlot);
                        Integer boxedKeyHash = keyHash;
                        ComposerSlot keySlot = ComposerKeys.keySlot;
                        ComposeHelpers.setValue(boxedKeyHash, composer, keySlot);
                        ComposerFlag nodeFlag = ComposerKeys.nodeFlag;
                        ComposeHelpers.initNode(composer, nodeFlag);
                        ComposerSlot modifierSlot = ComposerKeys.modifierSlot;
                        ComposeHelpers.setValue(materialized, composer, modifierSlot);

                        // Drag handle area
                        Modifier handleAreaBase = SizeModifiers.fillMaxWidth(base, 1.0F);
                        // 4 serves as both the height of the touch strip and the height of the
                        // visible handle bar.
                        float handleHeight = 4;
                        // These locals are assigned inside the MapGestureHandler arguments. The
                        // header's handler and the buttons reuse them, so both gesture areas get
                        // handlers built from the same values.
                        Animatable animatable;
                        CoroutineScope coroutineScope;
                        float dragThreshold;
                        Callback onDismiss;
                        // Keyed on Unit, a value that does not change between compositions. The
                        // strip is full width and 4 high.
                        Modifier handleArea = PointerModifiers.pointerGesture(SizeModifiers.height(handleAreaBase, handleHeight), unit,
                                new MapGestureHandler(animatable = this.animatable, dragThreshold = this.dragThreshold,
                                        onDismiss = this.onDismiss, coroutineScope = this.coroutineScope));
                        // Centres the handle bar inside the strip.
                        MeasurePolicy handleBoxPolicy = BoxLayouts.rememberPolicy(Alignments.center, false);
                        int handleKeyHash = Long.hashCode(composer.compositeKeyHash);
                        ComposeScope handleScope = composer.currentScope();
                        Modifier handleMaterialized = ModifierFactory.composed(handleArea, composer);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeHelpers.setValue(handleBoxPolicy, composer, layoutSlot);
                        ComposeHelpers.setValue(handleScope, composer, scopeSlot);
                        // Gets the key hash together with keySlot and nodeFlag. This single call
                        // covers the key and initNode steps that the outer column writes
                        // separately.
                        BuilderAppender.update(handleKeyHash, composer, keySlot, composer, nodeFlag);
                        ComposeHelpers.setValue(handleMaterialized, composer, modifierSlot);
                        // The bar is 38 wide and 4 high, filled with the theme's dividerColor and
                        // shaped by RoundShapes.circle.
                        Modifier handleModifier = SizeModifiers.height(SizeModifiers.width(base, 38), handleHeight);
                        CompositionKey colorsKey = ColorKeys.local;
                        long handleColor = ((ThemeColors) composer.consume(colorsKey)).dividerColor;
                        CornerShape circle = RoundShapes.circle;
                        BoxLayouts.box(ModifierExtensions.background(handleModifier, handleColor, circle), composer, 0);
                        // Closes the handle strip node.
                        composer.endGroup(true);

                        // Header row: icon, title and subtitle, close button
                        Modifier headerModifier = PointerModifiers.pointerGesture(base, unit,
                                new MapGestureHandler(animatable, dragThreshold, onDismiss, coroutineScope));
                        // The header row spaces its children 10 apart and centres them vertically.
                        // The button row reuses the same spacing and alignment.
                        VerticalAlignment centerVertically = Alignments.centerVertically;
                        float rowSpacing = 10;
                        RowMeasurePolicy headerPolicy = Rows.measurePolicy(Arrangements.spacedBy(rowSpacing), centerVertically, composer, 54);
                        int headerKeyHash = Long.hashCode(composer.compositeKeyHash);
                        ComposeScope headerScope = composer.currentScope();
                        Modifier headerMaterialized = ModifierFactory.composed(headerModifier, composer);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeHelpers.setValue(headerPolicy, composer, layoutSlot);
                        ComposeHelpers.setValue(headerScope, composer, scopeSlot);
                        BuilderAppender.update(headerKeyHash, composer, keySlot, composer, nodeFlag);
                        ComposeHelpers.setValue(headerMaterialized, composer, modifierSlot);
                        float iconSize = 34;
                        // The icon badge is 34 in size, uses the circle shape and the theme's
                        // accentColor, and draws icon through ComposableContentLambda.
                        Surface2.surface(SizeModifiers.size(base, iconSize), circle, ((ThemeColors) composer.consume(colorsKey)).accentColor,
                                0L, 0.0F, 0.0F, null,
                                ComposableLambdas.create(-720195930, new ComposableContentLambda(this.icon, 1), composer), composer,
                                12582918, 120);
                        // The text column takes weight 1 in the row, between the icon badge and
                        // the close button, which both use size 34.
                        Modifier textColumnModifier = Weights.weight(1.0F);
                        ColumnMeasurePolicy textColumnPolicy = Columns.measurePolicy(Arrangements.spacedBy(2), start, composer, 6);
                        int textKeyHash = Long.hashCode(composer.compositeKeyHash);
                        ComposeScope textScope = composer.currentScope();
                        Modifier textMaterialized = ModifierFactory.composed(textColumnModifier, composer);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeHelpers.setValue(textColumnPolicy, composer, layoutSlot);
                        ComposeHelpers.setValue(textScope, composer, scopeSlot);
                        BuilderAppender.update(textKeyHash, composer, keySlot, composer, nodeFlag);
                        ComposeHelpers.setValue(textMaterialized, composer, modifierSlot);
                        CompositionKey typographyKey = TypographyKeys.local;
                        TextStyleValue titleStyle = ((Typography) composer.consume(typographyKey)).titleStyle;
                        FontWeightValue titleWeight = FontWeightValue.bold;
                        // The title is bold and uses the typography's titleStyle.
                        Texts.text(title, null, 0L, 0L, titleWeight, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 1572864, 24960, 110526);
                        String subtitle = this.subtitle;
                        // The subtitle is drawn only when it is not blank, using the theme's
                        // secondaryTextColor and bodyStyle. Each branch opens a group with its own
                        // key, so the composer keeps the shown and hidden cases apart. For
                        // example, a subtitle of only spaces takes the empty branch.
                        if (!StringsKt.isBlank(subtitle)) {
                            composer.startGroup(1337867232);
                            TextStyleValue bodyStyle = ((Typography) composer.consume(typographyKey)).bodyStyle;
                            Texts.text(subtitle, null, ((ThemeColors) composer.consume(colorsKey)).secondaryTextColor, 0L, null, 0L, null, 0L,
                                    2, false, 2, 0, bodyStyle, composer, 0, 24960, 110586);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(1338257367);
                            composer.endGroup(false);
                        }
                        // Closes the text column node.
                        composer.endGroup(true);
                        // Assigned inside the close button's content argument and read again by
                        // both dismiss buttons below.
                        String dismissLabel;
                        // The close button calls onDismiss, the same callback as the dismiss
                        // buttons, and shows content built from dismissLabel.
                        Buttons.iconButton(onDismiss, SizeModifiers.size(base, iconSize), false, null, null,
                                ComposableLambdas.create(1461679555, new SectionContent(dismissLabel = this.dismissLabel, 10), composer),
                                composer, 1572912, 60);
                        // Closes the header row node.
                        composer.endGroup(true);

                        // Scrollable body
                        Modifier bodyModifier = ModifierExtensions.verticalScroll(
                                SizeModifiers.sizeRange(SizeModifiers.fillMaxWidth(modifier, 1.0F), 0.0F, 460, 1),
                                ModifierExtensions.rememberScrollState(composer));
                        // The body is full width from the caller's modifier, limited by sizeRange
                        // with 0 and 460, and scrolls vertically with a remembered scroll state.
                        // Its children are spaced 12 apart.
                        ColumnMeasurePolicy bodyPolicy = Columns.measurePolicy(Arrangements.spacedBy(edgePadding), start, composer, 6);
                        int bodyKeyHash = Long.hashCode(composer.compositeKeyHash);
                        ComposeScope bodyScope = composer.currentScope();
                        Modifier bodyMaterialized = ModifierFactory.composed(bodyModifier, composer);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeHelpers.setValue(bodyPolicy, composer, layoutSlot);
                        ComposeHelpers.setValue(bodyScope, composer, scopeSlot);
                        BuilderAppender.update(bodyKeyHash, composer, keySlot, composer, nodeFlag);
                        ComposeHelpers.setValue(bodyMaterialized, composer, modifierSlot);
                        Integer contentFlags = 6;
                        // The caller's content runs with the column scope as receiver and the
                        // fixed flags 6. Closing the node right after keeps everything the content
                        // emits inside the scrolling column.
                        content.invoke(ColumnScopes.instance, composer, contentFlags);
                        composer.endGroup(true);

                        // Buttons
                        String actionLabel = this.actionLabel;
                        Callback onAction;
                        // There are three cases. If actionLabel and onAction are both non-null, a
                        // row with dismiss and action buttons is drawn. Otherwise a full-width
                        // dismiss button is drawn if showDismissButton is true. Otherwise an empty
                        // group is emitted. For example, actionLabel set but onAction null, with
                        // showDismissButton true, gives only the full-width dismiss button.
                        if (actionLabel != null && (onAction = this.onAction) != null) {
                            composer.startGroup(-2018161038);
                            RowMeasurePolicy buttonRowPolicy = Rows.measurePolicy(Arrangements.spacedBy(rowSpacing), centerVertically, composer, 54);
                            int buttonRowKeyHash = Long.hashCode(composer.compositeKeyHash);
                            ComposeScope buttonRowScope = composer.currentScope();
                            Modifier buttonRowMaterialized = ModifierFactory.composed(base, composer);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            ComposeHelpers.setValue(buttonRowPolicy, composer, layoutSlot);
                            ComposeHelpers.setValue(buttonRowScope, composer, scopeSlot);
                            BuilderAppender.update(buttonRowKeyHash, composer, keySlot, composer, nodeFlag);
                            ComposeHelpers.setValue(buttonRowMaterialized, composer, modifierSlot);
                            // Both buttons in the row get weight 1.0. The dismiss button shows
                            // content built from dismissLabel.
                            Modifier dismissWeight = Weights.weight(1.0F);
                            CompositionKey shapesKey = ShapeKeys.local;
                            Buttons.secondaryButton(onDismiss, dismissWeight, false, ((ThemeShapes) composer.consume(shapesKey)).containerShape,
                                    null, null, null,
                                    ComposableLambdas.create(-948822412, new ButtonTextContent(dismissLabel, 4), composer), composer,
                                    805306368, 500);
                            // The action button sits in its own keyed group inside the row. Its
                            // enabled state comes from actionEnabled, and its content combines
                            // actionIcon with actionLabel.
                            composer.startGroup(983186457);
                            Modifier actionWeight = Weights.weight(1.0F);
                            CornerShape actionShape = ((ThemeShapes) composer.consume(shapesKey)).containerShape;
                            ComposableLambda actionContent = ComposableLambdas.create(-1920431982,
                                    new IconLabelContent(actionIcon, 3, actionLabel), composer);
                            Buttons.actionButton(onAction, actionWeight, actionEnabled, actionShape, null, null, null, null, actionContent,
                                    composer, 805306368, 496);
                            // These three calls close, in order, the action group, the button row
                            // node and the outer branch group. They must stay in reverse of the
                            // order in which the groups were opened.
                            composer.endGroup(false);
                            composer.endGroup(true);
                            composer.endGroup(false);
                        } else if (showDismissButton) {
                            composer.startGroup(-2015681472);
                            // Full width, since no action button shares the line.
                            Buttons.secondaryButton(onDismiss, SizeModifiers.fillMaxWidth(base, 1.0F), false,
                                    ((ThemeShapes) composer.consume(ShapeKeys.local)).containerShape, null, null, null,
                                    ComposableLambdas.create(1807213135, new ButtonTextContent(dismissLabel, 1), composer), composer,
                                    805306416, 500);
                            composer.endGroup(false);
                        } else {
                            // The empty group keeps a group at this position even when no buttons
                            // are shown.
                            composer.startGroup(-2015346083);
                            composer.endGroup(false);
                        }
                        // Closes the outer column node opened at the start of this stage.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}

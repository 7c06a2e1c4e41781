/*
 * One lambda class serves three composable bodies that share Object-typed slots; the constructor
 * used decides what each slot holds and which variant invoke runs. Variant 0 wraps a full-screen
 * surface in the theme background, and its content is a new instance of this class with variant 1.
 * Variant 1 lays out a column with a location picker prompt and a section header at the top. Below
 * them come a weighted scrolling inner column with a value row and a location info card, then a
 * bordered surface built around the close callback. Variant 2 replays editableField with every
 * captured argument.
 */
package app.customer;

import app.node.ComposerStorage;

import app.material.ThemeColors;
import app.material.ThemeKey;
import app.material.Surface2;

import app.layout.SizeModifiers;

import app.state2.CompositionKey;

public final class ScoreCardLambda implements app.functions.SuspendFunction2 {

    /**
     * Variants 0 and 1 come from the second constructor, and variant 2 only from the first. The
     * casts in invoke expect the slot contents that the matching constructor stores.
     */
    public final int variant;
    /**
     * Holds the icon painter in variant 2 and the value-change callback in variants 0 and 1.
     */
    public final Object primary;
    public final String title;
    public final String subtitle;
    public final String value;
    public final String unit;
    public final app.functions.Function1 onClick;
    public final String label;
    /**
     * Holds the secondary label string in variant 2 and the select callback otherwise.
     */
    public final Object secondary;
    public final app.functions.Callback onPickLocation;
    public final boolean enabled;
    public final app.functions.Callback onClose;
    /**
     * Holds the composable content in variant 2 and the resource provider otherwise.
     */
    public final Object extra;

    /**
     * Builds the variant 2 form used to replay editableField; every argument except changed lands
     * in a field.
     */
    public ScoreCardLambda(app.vector.IconPainter icon, String title, String subtitle, String value, String unit, app.functions.Function1 onClick, String label, String secondaryLabel, app.functions.Callback onPickLocation, boolean enabled, app.functions.Callback onClose, app.lambdas.ComposableLambda content, int changed) {
        this.variant = 2;
        this.primary = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
        this.unit = unit;
        this.onClick = onClick;
        this.label = label;
        this.secondary = secondaryLabel;
        this.onPickLocation = onPickLocation;
        this.enabled = enabled;
        this.onClose = onClose;
        this.extra = content;
    }

    /**
     * Builds variant 0 or 1. Variant 0 passes all its slots into a variant 1 instance, so both
     * need the same kinds of values.
     */
    public ScoreCardLambda(app.functions.Callback onPickLocation, String title, String subtitle, String value, String unit, app.functions.Function1 onClick, app.functions.Function1 onValueChange, String label, boolean enabled, app.resources.ResourceProvider resourceProvider, app.functions.Function1 onSelect, app.functions.Callback onClose, int variant) {
        this.variant = variant;
        this.onPickLocation = onPickLocation;
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
        this.unit = unit;
        this.onClick = onClick;
        this.primary = onValueChange;
        this.label = label;
        this.enabled = enabled;
        this.extra = resourceProvider;
        this.secondary = onSelect;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch(this.variant) {
            case 0: {
                app.functions.Function1 onValueChange = (app.functions.Function1)this.primary;
                app.resources.ResourceProvider resources = (app.resources.ResourceProvider)this.extra;
                app.functions.Function1 onSelect = (app.functions.Function1)this.secondary;
                app.state2.Composer composer = (app.state2.Composer)composerObject;
                // Here changedObject must be an Integer, because variants 0 and 1 read their flags
                // from it.
                int changed = (Integer) changedObject;
                // With changed 2 the masked value equals 2, so the body may be skipped. With 0 or
                // 3 it differs from 2, and the body runs.
                if(composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The nested content lambda is keyed 1123810382 and gets this instance's slots
                    // in the same positions, so the variant 1 body sees identical values.
                    Surface2.surface(SizeModifiers.fillMaxSize, null, ((app.material.ThemeSpacing)composer.consume(app.material.LocalTypography.local)).background, 0L, 0.0f, 0.0f, null, app.lambdas.ComposableLambdas.lambda(1123810382, new app.customer.ScoreCardLambda(this.onPickLocation, this.title, this.subtitle, this.value, this.unit, this.onClick, onValueChange, this.label, this.enabled, resources, onSelect, this.onClose, 1), composer), composer, 12582918, 122);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return app.core.Unit.INSTANCE;
            }
            case 1: {
                app.functions.Function1 onValueChange = (app.functions.Function1)this.primary;
                app.resources.ResourceProvider resources = (app.resources.ResourceProvider)this.extra;
                app.functions.Function1 onSelect = (app.functions.Function1)this.secondary;
                app.state2.Composer composer = (app.state2.Composer)composerObject;
                int changed = (Integer) changedObject;
                ComposerStorage applier = composer.applier;
                if(composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    app.layout.PaddingDefaults fillModifier = SizeModifiers.fillMaxSize;
                    // Outer column with top arrangement and start alignment, filling the screen.
                    // Its node is built like any reusable node: created on insert, reused
                    // otherwise, and then given the five setters.
                    app.layout.LayoutState outerPolicy = app.layout.ColumnLayout.columnPolicy(app.layout.LayoutSizes.top, app.ui.AlignmentCompanion.start, composer, 0);
                    int outerKeyHash = Long.hashCode(composer.compoundKeyHash);
                    app.state2.ComposeScope outerScope = composer.currentScope();
                    app.ui.Modifier outerModifier = app.ui.ModifierFactory.materialize(fillModifier, composer);
                    app.node.RecomposeScopeRef factory = app.node.ComposerKeys.nodeFactory;
                    composer.startReusableNode();
                    if(composer.inserting) {
                        composer.createNode(factory);
                    }
                    else {
                        composer.useNode();
                    }
                    app.state2.ComposeHelpers.set(outerPolicy, composer, app.node.ComposerKeys.setMeasurePolicy);
                    app.state2.ComposeHelpers.set(outerScope, composer, app.node.ComposerKeys.setLocalMap);
                    app.state2.ComposeHelpers.set(outerKeyHash, composer, app.node.ComposerKeys.setKeyHash);
                    app.state2.ComposeHelpers.update(composer, app.node.ComposerKeys.applyOnReuse);
                    app.state2.ComposeHelpers.set(outerModifier, composer, app.node.ComposerKeys.setModifier);
                    ContactFormKt.LocationPickerPrompt(this.onPickLocation, composer, 0);
                    ContactFormKt.SectionHeader(this.title, this.subtitle, this.value, this.unit, SizeModifiers.widthIn(SizeModifiers.fillMaxWidth(app.ui.ModifierCompanion.INSTANCE, 1.0f), 360), composer, 24576);
                    if(!(1.0f > 0.0f)) {
                        app.checks.RequireUtils.fail("invalid weight; must be greater than zero");
                    }
                    // The inner column gets weight 1 with fill true, so it takes the height left
                    // after the prompt, the header and the close surface. It scrolls vertically
                    // using the remembered scroll state and is padded by 16.
                    app.ui.Modifier scrollModifier = app.layout.LayoutSpecs.padding(app.foundation.Foundation.verticalScroll(new app.layout.WeightModifier(1.0f, true), app.foundation.Foundation.rememberScroll(composer)), 16);
                    // Children of the inner column are spaced 12 apart.
                    app.layout.LayoutState innerPolicy = app.layout.ColumnLayout.columnPolicy(app.layout.LayoutSizes.spacedBy(12), app.ui.AlignmentCompanion.start, composer, 6);
                    int innerKeyHash = Long.hashCode(composer.compoundKeyHash);
                    app.state2.ComposeScope innerScope = composer.currentScope();
                    app.ui.Modifier innerModifier = app.ui.ModifierFactory.materialize(scrollModifier, composer);
                    // The node factory read for the outer column is reused for the inner node.
                    composer.startReusableNode();
                    if(composer.inserting) {
                        composer.createNode(factory);
                    }
                    else {
                        composer.useNode();
                    }
                    app.state2.ComposeHelpers.set(innerPolicy, composer, app.node.ComposerKeys.setMeasurePolicy);
                    app.state2.ComposeHelpers.set(innerScope, composer, app.node.ComposerKeys.setLocalMap);
                    app.icons.BuilderAppender.setKeyHash(innerKeyHash, composer, app.node.ComposerKeys.setKeyHash, composer, app.node.ComposerKeys.applyOnReuse);
                    app.state2.ComposeHelpers.set(innerModifier, composer, app.node.ComposerKeys.setModifier);
                    ContactFormKt.showValueRow(this.title, this.subtitle, this.onClick, onValueChange, composer, 0);
                    CompositionKey typographyKey = app.material.LocalTypography.local;
                    // Full-width card inside the scroll area, using the theme shape, the surface
                    // colour and a 1-unit outline border. LocationInfoContent draws it from the
                    // title, subtitle, label, enabled flag, resources, value, unit and select
                    // callback.
                    Surface2.surface(SizeModifiers.fillMaxWidth(app.ui.ModifierCompanion.INSTANCE, 1.0f), ((ThemeColors)composer.consume(ThemeKey.local)).shape, ((app.material.ThemeSpacing)composer.consume(typographyKey)).surface, 0L, 0.0f, 0.0f, app.foundation.Foundation.border(((float)1), ((app.material.ThemeSpacing)composer.consume(typographyKey)).outline), app.lambdas.ComposableLambdas.lambda(-1775013209, new app.adaptive.LocationInfoContent(this.title, this.subtitle, this.label, this.enabled, resources, this.value, this.unit, onSelect), composer), composer, 12582918, 56);
                    // Ends the inner scrolling column, so the next surface belongs to the outer
                    // column and sits below the scroll area instead of scrolling with it.
                    composer.end(true);
                    // Close area: a full-width background surface with a border in the outline
                    // colour at 0.55 alpha. ContentLambda3 gets the close callback and the
                    // resources.
                    Surface2.surface(SizeModifiers.fillMaxWidth(app.ui.ModifierCompanion.INSTANCE, 1.0f), null, ((app.material.ThemeSpacing)composer.consume(typographyKey)).background, 0L, 0.0f, 0.0f, app.foundation.Foundation.border(((float)1), app.graphics.ColorConstants.withAlpha(0.55f, ((app.material.ThemeSpacing)composer.consume(typographyKey)).outline)), app.lambdas.ComposableLambdas.lambda(400411613, new app.compose.ContentLambda3(this.onClose, 22, resources), composer), composer, 12582918, 58);
                    // Ends the outer column opened at the top of this variant.
                    composer.end(true);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return app.core.Unit.INSTANCE;
            }
            default: {
                app.vector.IconPainter icon = (app.vector.IconPainter)this.primary;
                String secondaryLabel = (String)this.secondary;
                app.lambdas.ComposableLambda content = (app.lambdas.ComposableLambda)this.extra;
                app.state2.Composer composer = (app.state2.Composer)composerObject;
                // This variant does not read changedObject; it replays editableField with flags
                // derived from 1.
                int flags = app.state2.ComposeHelpers.updateChangedFlags(1);
                app.mine.AccountComposablesKt.editableField(icon, this.title, this.subtitle, this.value, this.unit, this.onClick, this.label, secondaryLabel, this.onPickLocation, this.enabled, this.onClose, content, composer, flags);
                return app.core.Unit.INSTANCE;
            }
        }
    }
}

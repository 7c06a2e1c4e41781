package app.customer;

import app.material.TextCard;
import app.material.ThemeStyleKeys;
import app.material.ThemeStyles;

import app.layout.SizeModifiers;

import app.support.FloatMath;

/**
 * Holds the score medal composable and the canvas-drawn ring behind it.
 */
public abstract class LeadScoreMedalKt {
    public static final long White = app.graphics.ColorConversions.fromArgb(4294967295L);

    /**
     * Draws a medal of fixed size with the score, clamped to 0..100, centred on it. Scores above
     * 100 show as 100 and negative scores show as 0.
     */
    public static final void LeadScoreMedal(int score, float size, app.state2.Composer composer, int changed) {
        composer.startRestartGroup(1806142089);
        // 0x30 marks the size as static, so only a change in score can make this group run again.
        int dirty = changed | (composer.changedInt(score) ? 4 : 2) | 0x30;
        // The body is skipped only when the composer reports no change in score and no forced
        // recompose.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // The size argument is always replaced with 32, so callers cannot change it. The
            // restart lambda captures this replaced value.
            size = 32;
            // Each score band of ten gets its own track, progress and content colours
            LeadScoreMedalStyle leadScoreMedalStyle = score >= 90 ? new LeadScoreMedalStyle(FloatMath.clamp(score, 0, 100) / 100.0f, White, app.graphics.ColorConversions.fromArgb(4294961059L), app.graphics.ColorConversions.fromArgb(4294286859L), app.graphics.ColorConversions.fromArgb(4287774734L)) : score >= 80 ? new LeadScoreMedalStyle(FloatMath.clamp(score, 0, 100) / 100.0f, White, app.graphics.ColorConversions.fromArgb(4290703316L), app.graphics.ColorConversions.fromArgb(4279286145L), app.graphics.ColorConversions.fromArgb(4278483031L)) : score >= 70 ? new LeadScoreMedalStyle(FloatMath.clamp(score, 0, 100) / 100.0f, White, app.graphics.ColorConversions.fromArgb(4290763774L), app.graphics.ColorConversions.fromArgb(4280640491L), app.graphics.ColorConversions.fromArgb(4280110808L)) : score >= 60 ? new LeadScoreMedalStyle(FloatMath.clamp(score, 0, 100) / 100.0f, White, app.graphics.ColorConversions.fromArgb(4294829706L), app.graphics.ColorConversions.fromArgb(4292441862L), app.graphics.ColorConversions.fromArgb(4292441862L)) : score >= 50 ? new LeadScoreMedalStyle(FloatMath.clamp(score, 0, 100) / 100.0f, White, app.graphics.ColorConversions.fromArgb(4293514751L), app.graphics.ColorConversions.fromArgb(4287323382L), app.graphics.ColorConversions.fromArgb(4285343961L)) : score >= 40 ? new LeadScoreMedalStyle(FloatMath.clamp(score, 0, 100) / 100.0f, White, app.graphics.ColorConversions.fromArgb(4291820286L), app.graphics.ColorConversions.fromArgb(4278751666L), app.graphics.ColorConversions.fromArgb(4279137424L)) : score >= 30 ? new LeadScoreMedalStyle(FloatMath.clamp(score, 0, 100) / 100.0f, White, app.graphics.ColorConversions.fromArgb(4291548641L), app.graphics.ColorConversions.fromArgb(4284773515L), app.graphics.ColorConversions.fromArgb(4282865001L)) : new LeadScoreMedalStyle(FloatMath.clamp(score, 0, 100) / 100.0f, White, app.graphics.ColorConversions.fromArgb(4293060848L), app.graphics.ColorConversions.fromArgb(4287931320L), app.graphics.ColorConversions.fromArgb(4284773515L));
            app.ui.Modifier sizedModifier = SizeModifiers.size(app.ui.ModifierCompanion.INSTANCE, size);
            app.measure.ScrollState measurePolicy = app.layout.BoxPolicies.boxPolicy(app.ui.AlignmentCompanion.center, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            app.state2.ComposeScope scope = composer.currentScope();
            app.ui.Modifier materialized = app.ui.ModifierFactory.materialize(sizedModifier, composer);
            app.node.RecomposeScopeRef factory = app.node.ComposerKeys.nodeFactory;
            // The node has to be created or reused before its policy, scope, key hash and modifier
            // are set on it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            app.state2.ComposeHelpers.set(measurePolicy, composer, app.node.ComposerKeys.setMeasurePolicy);
            app.state2.ComposeHelpers.set(scope, composer, app.node.ComposerKeys.setLocalMap);
            app.state2.ComposeHelpers.set(keyHash, composer, app.node.ComposerKeys.setKeyHash);
            app.state2.ComposeHelpers.update(composer, app.node.ComposerKeys.applyOnReuse);
            app.state2.ComposeHelpers.set(materialized, composer, app.node.ComposerKeys.setModifier);
            // The ring comes before the text so that it is drawn underneath the number.
            StyledMedal(app.layout.BoxScopeImpl.INSTANCE.fillParent(), leadScoreMedalStyle, composer, 0);
            TextCard.render(String.valueOf(FloatMath.clamp(score, 0, 100)), null, leadScoreMedalStyle.content, 0L, app.font.FontStyleRequest.bold, 0L, null, 0L, 0, false, 0, 0, ((ThemeStyles) composer.consume(ThemeStyleKeys.local)).body, composer, 1572864, 0, 131002);
            // Closes the reusable node opened by startReusableNode.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null effect means this group can recompose on its own, so it gets a block that
        // calls the medal again with the same arguments.
        app.state2.ComposeEffect effect = composer.endRestartGroup();
        if (effect != null) {
            effect.block = new app.customer.FloatLambda(size, score, changed);
        }
    }

    /**
     * Draws the ring on a canvas using the given style.
     */
    public static final void StyledMedal(final app.ui.Modifier modifier, final LeadScoreMedalStyle leadScoreMedalStyle, app.state2.Composer composer, int changed) {
        composer.startRestartGroup(-1319345195);
        int dirty = (composer.changed(modifier) ? 4 : 2) | changed | (composer.changed(leadScoreMedalStyle) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            // This checks only the style's changed bits. The draw lambda is rebuilt when the style
            // changes, or on first composition when nothing is remembered yet.
            boolean styleChanged = (dirty & 0x70) == 32;
            Object remembered = composer.rememberedValue();
            if (styleChanged || remembered == app.state2.ComposerConstants.EMPTY) {
                remembered = new app.transform.StateTransform(17, leadScoreMedalStyle);
                composer.updateRememberedValue(remembered);
            }
            // dirty & 14 passes on only the modifier's change bits.
            app.foundation.Foundation.canvas(modifier, (app.functions.Function1) remembered, composer, dirty & 14);
        } else {
            composer.skipToGroupEnd();
        }
        app.state2.ComposeEffect effect = composer.endRestartGroup();
        if (effect != null) {
            effect.block = new app.compose.ContentLambda3(modifier, leadScoreMedalStyle, changed, 24);
        }
    }
}

/*
 * Draws a round score medal. LeadScoreMedal clamps the score to 0..100 and picks a
 * LeadScoreMedalStyle by score band. It then emits a centred box node with two children: a
 * StyledMedal canvas filling the box and the clamped number in bold. StyledMedal remembers a draw
 * transform built from the style and rebuilds it only when the style slot reports a change. Each
 * function opens a restart group and skips its body when the dirty flags allow. After
 * endRestartGroup it registers a lambda so the composer can call it again with the same arguments.
 */
package app.customer;

import widgets.TextCard;
import material.ThemeStyleKeys;
import material.ThemeStyles;

import app.layout.SizeModifiers;

import kotlin.ranges.RangesKt;

public abstract class LeadScoreMedalKt {
    /**
     * Fill colour shared by every band; the styles differ only in track, progress and content
     * colours.
     */
    public static final long White = color.ColorConversions.fromArgb(4294967295L);

    public static final void LeadScoreMedal(int score, float size, androidx.compose.runtime.Composer composer0, int changed) {
        runtime.UiComposer composer = runtime.UiComposer.of(composer0);
        composer.startRestartGroup(1806142089);
        // Slot 0 gets 4 when the composer reports the score changed, else 2. The size slot is
        // always set to 0x30 without asking the composer, so only the score or the incoming flags
        // decide whether the body runs. Example: changed 0 with the same score gives 0x32, and
        // 0x32 & 0x13 is 18, so the body may be skipped. A new score gives 0x34, masked 0x10, so
        // the body runs.
        int dirty = changed | (composer.changedInt(score) ? 4 : 2) | 0x30;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // Size becomes 32 here whatever the caller passed, and the restart lambda below
            // records this value when the branch ran. The style on the next line is chosen
            // top-down: 90 and over first, then each band of ten down to 30. Anything under 30,
            // negatives included, gets the last style. percent is the clamped score over 100, so
            // 85 gives 0.85, and 130 gives 1.0 in the 90 band.
            size = 32;
            // Each score band of ten gets its own track, progress and content colours
            LeadScoreMedalStyle leadScoreMedalStyle = score >= 90 ? new LeadScoreMedalStyle(RangesKt.coerceIn(score, 0, 100) / 100.0f, White, color.ColorConversions.fromArgb(4294961059L), color.ColorConversions.fromArgb(4294286859L), color.ColorConversions.fromArgb(4287774734L)) : score >= 80 ? new LeadScoreMedalStyle(RangesKt.coerceIn(score, 0, 100) / 100.0f, White, color.ColorConversions.fromArgb(4290703316L), color.ColorConversions.fromArgb(4279286145L), color.ColorConversions.fromArgb(4278483031L)) : score >= 70 ? new LeadScoreMedalStyle(RangesKt.coerceIn(score, 0, 100) / 100.0f, White, color.ColorConversions.fromArgb(4290763774L), color.ColorConversions.fromArgb(4280640491L), color.ColorConversions.fromArgb(4280110808L)) : score >= 60 ? new LeadScoreMedalStyle(RangesKt.coerceIn(score, 0, 100) / 100.0f, White, color.ColorConversions.fromArgb(4294829706L), color.ColorConversions.fromArgb(4292441862L), color.ColorConversions.fromArgb(4292441862L)) : score >= 50 ? new LeadScoreMedalStyle(RangesKt.coerceIn(score, 0, 100) / 100.0f, White, color.ColorConversions.fromArgb(4293514751L), color.ColorConversions.fromArgb(4287323382L), color.ColorConversions.fromArgb(4285343961L)) : score >= 40 ? new LeadScoreMedalStyle(RangesKt.coerceIn(score, 0, 100) / 100.0f, White, color.ColorConversions.fromArgb(4291820286L), color.ColorConversions.fromArgb(4278751666L), color.ColorConversions.fromArgb(4279137424L)) : score >= 30 ? new LeadScoreMedalStyle(RangesKt.coerceIn(score, 0, 100) / 100.0f, White, color.ColorConversions.fromArgb(4291548641L), color.ColorConversions.fromArgb(4284773515L), color.ColorConversions.fromArgb(4282865001L)) : new LeadScoreMedalStyle(RangesKt.coerceIn(score, 0, 100) / 100.0f, White, color.ColorConversions.fromArgb(4293060848L), color.ColorConversions.fromArgb(4287931320L), color.ColorConversions.fromArgb(4284773515L));
            // The box node is sized to size and centred, so the canvas and the number share one
            // spot.
            androidx.compose.ui.Modifier sizedModifier = layout.SizeModifiers.size(ui.ModifierCompanion.INSTANCE, size);
            placement.ScrollState measurePolicy = layout.BoxLayout.policy(ui.AlignmentCompanion.Center, false);
            // The key hash, current locals scope and materialized modifier are read before the
            // node starts, then written into it by the setters below.
            int keyHash = Long.hashCode(composer.compoundKey);
            app.state2.ComposeScope scope = composer.currentScope();
            androidx.compose.ui.Modifier materialized = ui.ModifierFactory.materialize(sizedModifier, composer);
            node.RecomposeScopeRef factory = node.ComposerKeys.nodeFactory;
            // The node is created when inserting (first composition) and reused otherwise. The
            // setters after it run in both cases, so a reused node also gets the current policy,
            // locals, key hash, hook and modifier.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            app.state2.ComposeHelpers.set(measurePolicy, composer, node.ComposerKeys.setPolicy);
            app.state2.ComposeHelpers.set(scope, composer, node.ComposerKeys.setLocals);
            app.state2.ComposeHelpers.set(keyHash, composer, node.ComposerKeys.setKeyHash);
            app.state2.ComposeHelpers.update(composer, node.ComposerKeys.initHook);
            app.state2.ComposeHelpers.set(materialized, composer, node.ComposerKeys.setModifier);
            // Children are emitted in order, so the canvas comes first and the number after it in
            // the same box. matchParentSize gives the canvas the box's size.
            StyledMedal(androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE.matchParentSize(androidx.compose.ui.Modifier.Companion), leadScoreMedalStyle, composer, 0);
            // The digits use the same clamped value as percent, so 130 reads 100 and -5 reads 0.
            // The colour comes from the band's content field and the base text style from the
            // theme.
            TextCard.text(String.valueOf(RangesKt.coerceIn(score, 0, 100)), null, leadScoreMedalStyle.content, 0L, font.FontStyleRequest.bold, 0L, null, 0L, 0, false, 0, 0, ((ThemeStyles) composer.consume(ThemeStyleKeys.styles)).textStyle, composer, 1572864, 0, 131002);
            // Closes the box node opened by startReusableNode.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null scope means the group can be restarted. The stored lambda re-calls
        // LeadScoreMedal with the recorded size, score and flags.
        androidx.compose.runtime.ScopeUpdateScope effect = composer.endRestartGroup();
        if (effect != null) {
            effect.updateScope((kotlin.jvm.functions.Function2) new app.customer.FloatLambda(size, score, changed));
        }
    }

    public static final void StyledMedal(final androidx.compose.ui.Modifier modifier, final LeadScoreMedalStyle leadScoreMedalStyle, androidx.compose.runtime.Composer composer0, int changed) {
        runtime.UiComposer composer = runtime.UiComposer.of(composer0);
        composer.startRestartGroup(-1319345195);
        // The modifier uses slot 0 (4 changed, 2 same) and the style uses slot 1 (32 changed, 16
        // same). Each slot is set from the composer's change check on that object.
        int dirty = (composer.changed(modifier) ? 4 : 2) | changed | (composer.changed(leadScoreMedalStyle) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            // Masking with 0x70 isolates the style slot; 32 there means the style changed.
            boolean styleChanged = (dirty & 0x70) == 32;
            Object remembered = composer.rememberedValue();
            // The transform is rebuilt when the style changed or nothing is stored yet (EMPTY on
            // first composition). Otherwise the stored one is reused, so Canvas gets the same draw
            // block between passes.
            if (styleChanged || remembered == app.state2.ComposerConstants.EMPTY) {
                remembered = new app.transform.StateTransform(17, leadScoreMedalStyle);
                composer.updateRememberedValue(remembered);
            }
            // dirty & 14 forwards only the modifier slot bits to Canvas.
            androidx.compose.foundation.CanvasKt.Canvas(modifier, (kotlin.jvm.functions.Function1) remembered, composer, dirty & 14);
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope effect = composer.endRestartGroup();
        if (effect != null) {
            // The restart lambda captures the modifier and style and passes flags built from 1
            // instead of the original changed value.
            effect.updateScope((c, f) -> { StyledMedal(modifier, leadScoreMedalStyle, c, app.state2.ComposeHelpers.updateChangedFlags(1)); return kotlin.Unit.INSTANCE; });
        }
    }
}

/*
 * Draws one of six small themed pieces as a two-argument composable function of Composer and
 * flags, chosen by type. Type 0 is a Divider and type 1 the same Divider inside a box node. Type 2
 * is a size-26 Surface whose content is a type-1 instance, type 3 a boxed TeamProvider or
 * AccountProvider icon, type 4 a boxed QuotaProvider icon, and any higher type
 * DashboardComposablesKt.activeMarker. The boolean switches colours or icons between accent and
 * muted variants, and types 1, 3 and 4 share the same box-node setup.
 */
package app.adaptive;

import app.measure.ScrollState;

import app.icons.AccountProvider;
import app.icons.QuotaProvider;
import app.icons.TeamProvider;

import app.material.ThemeColors;
import app.material.ThemeKey;
import app.material.ThemeSpacing;
import app.material.LocalTypography;
import app.material.Surface2;
import app.material.IconButtons;

import app.layout.ScrollStateFactory;
import app.layout.SizeModifiers;

import app.state2.Composer;
import app.state2.ComposeHelpers;
import app.state2.ComposeScope;

import app.ui.AlignmentCompanion;
import app.ui.ModifierCompanion;
import app.ui.ModifierFactory;
import app.ui.Modifier;

import app.nodes.ComposerKeys;
import app.nodes.ComposerSupport;
import app.nodes.RecomposeScopeRef;

import app.graphics.ColorConstants;

import app.shapes.ColorRef;

import app.vector.ChatPainter;

import app.foundation.Borders;

import app.lambdas.ComposableLambdas;

import app.business.DashboardComposablesKt;

import app.lang.Unit;

import app.functions.Function2;

public final class ThemedContent implements Function2 {
	/**
	 * Selects the branch in invoke; every value above 4 reaches the default.
	 */
	public final int type;
	/**
	 * When true, types 2, 3 and 4 use accent colours and type 3 the TeamProvider icon; when false,
	 * they use muted or outline colours and the AccountProvider icon.
	 */
	public final boolean darkThemeEnabled;

	public ThemedContent(int changedFlags, int type, boolean darkThemeEnabled) {
		this.type = type;
		this.darkThemeEnabled = darkThemeEnabled;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		switch (this.type) {
			case 0:
				// Type 0 and the default ignore the second argument and pass a fixed value through
				// updateChangedFlags.
				ComponentsKt.Divider(this.darkThemeEnabled, (Composer) p1, ComposeHelpers.updateChangedFlags(1));
				return Unit.INSTANCE;

			case 1: {
				Composer composer = (Composer) p1;
				int flags = (Integer) p2;
				// The body runs unless the low two bits of flags equal 2, which marks unchanged
				// input the composer may skip. For example, 2 skips while 0 or 3 runs. This
				// Composer takes the low bit first and the comparison second.
				if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
					// These are gathered before the node opens because the updateNode calls below
					// write each of them into it: a box measure policy with the box alignment, the
					// compound key hash, the current locals and the materialised modifier.
					ScrollState scrollState = ScrollStateFactory.boxMeasurePolicy(AlignmentCompanion.boxAlignment, false);
					int hash = Long.hashCode(composer.compoundKeyHash);
					ComposeScope composeScope = composer.currentCompositionLocals();
					Modifier modifier = ModifierFactory.materialize(ModifierCompanion.INSTANCE, composer);
					ComposerSupport.COMPANION.getClass();
					RecomposeScopeRef recomposeScopeRef = ComposerKeys.nodeFactory;
                    // The layout node is created only while inserting and reused on recomposition.
                    // Children are emitted only after all the setters below have run.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(recomposeScopeRef);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelpers.updateNode(scrollState, composer, ComposerKeys.setMeasurePolicy);
                    ComposeHelpers.updateNode(composeScope, composer, ComposerKeys.setLocals);
                    ComposeHelpers.updateNode(hash, composer, ComposerKeys.setKeyHash);
                    ComposeHelpers.finishNode(composer, ComposerKeys.onAttach);
                    ComposeHelpers.updateNode(modifier, composer, ComposerKeys.setModifier);
					ComponentsKt.Divider(this.darkThemeEnabled, composer, 0);
					// end(true) closes the node opened by startReusableNode, so the Divider above
					// becomes its child.
					composer.end(true);
				} else {
					composer.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}

			case 2: {
				Composer composer = (Composer) p1;
				int flags = (Integer) p2;
				if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
					// A size of 26. The shape comes from ThemeColors, and the flag picks the
					// content colour below.
					Modifier modifier = SizeModifiers.size(ModifierCompanion.INSTANCE, 26);
					ColorRef transparent = ((ThemeColors) composer.consume(ThemeKey.local)).shape;
					long iconColor;
					if (this.darkThemeEnabled) {
						// Each branch opens a replace group with its own key and closes it with
						// end(false), so toggling the flag swaps groups instead of reusing the
						// other branch's slots.
						composer.startReplaceGroup(1483936832);
						iconColor = ((ThemeSpacing) composer.consume(LocalTypography.local)).accentContent;
						composer.end(false);
					} else {
						composer.startReplaceGroup(1484023849);
						iconColor = ((ThemeSpacing) composer.consume(LocalTypography.local)).mutedContent;
						composer.end(false);
					}
					long border;
					if (this.darkThemeEnabled) {
						composer.startReplaceGroup(1484195341);
						// When the flag is true, the border is the accent colour passed through
						// withAlpha with 0.45. Otherwise it is the plain outline colour.
						border = ColorConstants.withAlpha(0.45f, ((ThemeSpacing) composer.consume(LocalTypography.local)).accent);
						composer.end(false);
					} else {
						composer.startReplaceGroup(1484301082);
						border = ((ThemeSpacing) composer.consume(LocalTypography.local)).outline;
						composer.end(false);
					}
					// The border is a stroke of width 1. The surface content is a type-1
					// ThemedContent with the same flag, wrapped by rememberLambda under a fixed
					// key, so it draws the boxed Divider.
					Surface2.surface(modifier, transparent, iconColor, 0L, 0.0f, 0.0f, Borders.borderStroke(1.0f, border), ComposableLambdas.rememberLambda(-1097158603, new ThemedContent(1, this.darkThemeEnabled), composer), composer, 12582918, 56);
				} else {
					composer.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}

			case 3: {
				Composer composer = (Composer) p1;
				int flags = (Integer) p2;
				if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
					ScrollState scrollState = ScrollStateFactory.boxMeasurePolicy(AlignmentCompanion.boxAlignment, false);
					int hash = Long.hashCode(composer.compoundKeyHash);
					ComposeScope composeScope = composer.currentCompositionLocals();
					Modifier modifier = ModifierFactory.materialize(ModifierCompanion.INSTANCE, composer);
					ComposerSupport.COMPANION.getClass();
					RecomposeScopeRef recomposeScopeRef = ComposerKeys.nodeFactory;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(recomposeScopeRef);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelpers.updateNode(scrollState, composer, ComposerKeys.setMeasurePolicy);
                    ComposeHelpers.updateNode(composeScope, composer, ComposerKeys.setLocals);
                    ComposeHelpers.updateNode(hash, composer, ComposerKeys.setKeyHash);
                    ComposeHelpers.finishNode(composer, ComposerKeys.onAttach);
                    ComposeHelpers.updateNode(modifier, composer, ComposerKeys.setModifier);
					// Here the icon call sits inside the replace group, so the two keys also keep
					// the two painters' slots apart.
					if (this.darkThemeEnabled) {
						composer.startReplaceGroup(1996179336);
						ChatPainter painter = TeamProvider.get();
						Modifier size = SizeModifiers.size(ModifierCompanion.INSTANCE, 18);
						long darker = ((ThemeSpacing) composer.consume(LocalTypography.local)).accentIcon;
                        IconButtons.icon(painter, null, size, darker, composer, 432, 0);
                        composer.end(false);
					} else {
						composer.startReplaceGroup(1996492839);
						ChatPainter painter = AccountProvider.get();
						Modifier size = SizeModifiers.size(ModifierCompanion.INSTANCE, 18);
						long end = ((ThemeSpacing) composer.consume(LocalTypography.local)).muted;
                        IconButtons.icon(painter, null, size, end, composer, 432, 0);
                        composer.end(false);
					}
					composer.end(true);
				} else {
					composer.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}

			case 4: {
				Composer composer = (Composer) p1;
				int flags = (Integer) p2;
				if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
					ScrollState scrollState = ScrollStateFactory.boxMeasurePolicy(AlignmentCompanion.boxAlignment, false);
					int hash = Long.hashCode(composer.compoundKeyHash);
					ComposeScope composeScope = composer.currentCompositionLocals();
					Modifier modifier = ModifierFactory.materialize(ModifierCompanion.INSTANCE, composer);
					ComposerSupport.COMPANION.getClass();
					RecomposeScopeRef recomposeScopeRef = ComposerKeys.nodeFactory;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(recomposeScopeRef);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelpers.updateNode(scrollState, composer, ComposerKeys.setMeasurePolicy);
                    ComposeHelpers.updateNode(composeScope, composer, ComposerKeys.setLocals);
                    ComposeHelpers.updateNode(hash, composer, ComposerKeys.setKeyHash);
                    ComposeHelpers.finishNode(composer, ComposerKeys.onAttach);
                    ComposeHelpers.updateNode(modifier, composer, ComposerKeys.setModifier);
					ChatPainter painter = QuotaProvider.get();
					Modifier size = SizeModifiers.size(ModifierCompanion.INSTANCE, 18);
					long color;
					if (this.darkThemeEnabled) {
						// Only the colour is read inside the replace group. The single end(false)
						// after the if/else closes whichever group was started, and the icon is
						// emitted outside it.
						composer.startReplaceGroup(308074134);
						color = ((ThemeSpacing) composer.consume(LocalTypography.local)).accentIcon;
					} else {
						composer.startReplaceGroup(308075732);
						color = ((ThemeSpacing) composer.consume(LocalTypography.local)).muted;
					}
					composer.end(false);
					IconButtons.icon(painter, null, size, color, composer, 432, 0);
					composer.end(true);
				} else {
					composer.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}

			default:
				DashboardComposablesKt.activeMarker(this.darkThemeEnabled, (Composer) p1, ComposeHelpers.updateChangedFlags(1));
				return Unit.INSTANCE;
		}
	}

	public ThemedContent(int type, boolean darkThemeEnabled) {
		this.type = type;
		this.darkThemeEnabled = darkThemeEnabled;
	}
}

package app.adaptive;

import app.state2.Composer;
import app.state2.ComposeHelpers;
import app.state2.ComposeScope;
import app.state2.CompositionKey;

import app.material.TextCard;
import app.material.ThemeSpacing;
import app.material.LocalTypography;
import app.material.ThemeStyles;
import app.material.ThemeStyleKeys;
import app.material.Divider;

import app.layout.ColumnLayout;
import app.layout.LayoutSizes;
import app.layout.LayoutSpecs;
import app.layout.LayoutState;
import app.layout.SizeModifiers;

import app.ui.AlignmentCompanion;
import app.ui.Modifier;
import app.ui.ModifierCompanion;
import app.ui.ModifierFactory;

import app.nodes.ComposerKeys;
import app.nodes.ComposerSupport;
import app.nodes.RecomposeScopeRef;

import app.lambdas.ComposableLambda;

import app.markdown.MarkdownSections;

import app.text.TextStyle;

import app.fonts.FontStyleRequest;

import app.functions.Function2;

import app.lang.Unit;

/**
 * Lays out a title and subtitle card. Type 1 builds the column inline, while types 0 and the
 * default delegate with a fixed flag value of 385.
 */
public final class TextPairContent implements Function2 {

	/**
	 * The flags argument is ignored. The three-argument constructor always gives type 1.
	 */
	public TextPairContent(String title, String subtitle, ComposableLambda content, int flags, int type) {
		this.type = type;
		this.title = title;
		this.subtitle = subtitle;
		this.content = content;
	}

	public final String title;
	public final String subtitle;
	public final ComposableLambda content;
	
	public final int type;

	public TextPairContent(String title, String subtitle, ComposableLambda content) {
		this(title, subtitle, content, 0, 1);
	}

	@Override
	public final Object invoke(Object composer, Object flags) {
		switch (this.type) {
			case 0: {
				ComponentsKt.SectionCard(this.title, this.subtitle, this.content, (Composer) composer, ComposeHelpers.updateChangedFlags(385));
				return Unit.INSTANCE;
			}
			case 1: {
				Composer c = (Composer) composer;
				int updateMask = (Integer) flags;
				// When the update mask skips this group, the whole column, including the nested
				// content, is left as it was.
				if (c.shouldExecute(updateMask & 1, (updateMask & 3) != 2)) {
					Modifier modifier = LayoutSpecs.padding(ModifierCompanion.INSTANCE, 12);
					LayoutState layoutState = ColumnLayout.columnMeasurePolicy(LayoutSizes.columnArrangement, AlignmentCompanion.columnAlignment, c, 0);
					int hash = Long.hashCode(c.compoundKeyHash);
					ComposeScope composeScope = c.currentCompositionLocals();
					Modifier surfaceModifier = ModifierFactory.materialize(modifier, c);
					ComposerSupport.COMPANION.getClass();
					RecomposeScopeRef recomposeScopeRef = ComposerKeys.nodeFactory;
                    c.startReusableNode();
                    if (c.inserting) {
                        c.createNode(recomposeScopeRef);
                    } else {
                        c.useNode();
                    }
                    ComposeHelpers.updateNode(layoutState, c, ComposerKeys.setMeasurePolicy);
                    ComposeHelpers.updateNode(composeScope, c, ComposerKeys.setLocals);
                    ComposeHelpers.updateNode(hash, c, ComposerKeys.setKeyHash);
                    ComposeHelpers.finishNode(c, ComposerKeys.onAttach);
                    ComposeHelpers.updateNode(surfaceModifier, c, ComposerKeys.setModifier);
					CompositionKey compositionKey = ThemeStyleKeys.local;
					// The title and body styles both come from the same ThemeStyles composition
					// local. The muted colour and the divider colour are read from the typography
					// local.
					TextStyle titleStyle = ((ThemeStyles) c.consume(compositionKey)).titleStyle;
					TextCard.text(this.title, null, 0L, 0L, FontStyleRequest.EMPHASIZED, 0L, null, 0L, 0, false, 0, 0, titleStyle, c, 1572864, 0, 131006);
					LayoutSpecs.spacer(SizeModifiers.height(ModifierCompanion.INSTANCE, 2.0f), c);
					TextStyle bodyStyle = ((ThemeStyles) c.consume(compositionKey)).bodyStyle;
					CompositionKey compositionKey2 = LocalTypography.local;
					TextCard.text(this.subtitle, null, ((ThemeSpacing) c.consume(compositionKey2)).muted, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, c, 0, 0, 131066);
					// The spacing is 2 under the title, then 10 around the divider, before the
					// caller's content.
					LayoutSpecs.spacer(SizeModifiers.height(ModifierCompanion.INSTANCE, 10.0f), c);
					Divider.horizontal(null, 0.0f, ((ThemeSpacing) c.consume(compositionKey2)).outline, c, 0, 3);
					LayoutSpecs.spacer(SizeModifiers.height(ModifierCompanion.INSTANCE, 10.0f), c);
                    // The caller's content is invoked with flags 0 inside the column, so it is
                    // laid out below the divider.
                    this.content.invoke(c, 0);
					c.end(true);
				} else {
					c.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}
			default: {
				MarkdownSections.section(this.title, this.subtitle, this.content, (Composer) composer, ComposeHelpers.updateChangedFlags(385));
				return Unit.INSTANCE;
			}
		}
	}
}

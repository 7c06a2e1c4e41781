/*
 * Renders a titled block as a two-argument composable function of Composer and flags. Type 0
 * delegates to ComponentsKt.SectionCard, and any type above 1 delegates to
 * MarkdownSections.section. Type 1 builds a Column inline holding the title, the subtitle,
 * spacers, a call given the outlineVariant colour, and the caller's content. The three-argument
 * constructor picks type 1.
 */
package app.adaptive;

import androidx.compose.runtime.Composer;
import app.state2.ComposeHelpers;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;

import h2.i5;
import h2.w3_2;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import graphics.SchemeColors;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.layout.MeasurePolicy;
import k1.c_2;
import k1.x1_2;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.runtime.internal.ComposableLambda;

import app.markdown.MarkdownSections;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.font.FontWeight;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class TextPairContent implements Function2 {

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
				// Only the type-1 branch reads the second invoke argument. This branch and the
				// default pass a fixed value through updateChangedFlags.
				ComponentsKt.SectionCard(this.title, this.subtitle, (Function2) this.content, (Composer) composer, ComposeHelpers.updateChangedFlags(385));
				return Unit.INSTANCE;
			}
			case 1: {
				Composer c = (Composer) composer;
				int updateMask = (Integer) flags;
				// A value of 2 in the low two bits marks the input as unchanged, and then the
				// composer may skip the whole block. Any other value, such as 0 or 3, counts as
				// changed, and the block runs.
				if (c.shouldExecute((updateMask & 3) != 2, updateMask & 1)) {
					Modifier modifier = c_2.A(Modifier.Companion, 12);
					// Sets up a column with top arrangement and start alignment. The key hash,
					// current locals and materialised modifier are gathered before the node opens
					// because the setters below write them into it.
					MeasurePolicy layoutState = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), c, 0);
					int hash = Long.hashCode(c.getCompositeKeyHashCode());
					CompositionLocalMap composeScope = c.getCurrentCompositionLocalMap();
					Modifier surfaceModifier = ComposedModifierKt.materializeModifier(c, modifier);
					ComposeUiNode.Companion.getClass();
					Function0 recomposeScopeRef = ComposeUiNode.Companion.getConstructor();
                    // The node is created only while inserting and reused on recomposition. The
                    // setters must run before any child is emitted so the node carries the current
                    // policy, locals, key hash and modifier.
                    c.startReusableNode();
                    if (c.getInserting()) {
                        c.createNode(recomposeScopeRef);
                    } else {
                        c.useNode();
                    }
                    ComposeHelpers.set(layoutState, c, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposeHelpers.set(composeScope, c, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    ComposeHelpers.set(hash, c, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    ComposeHelpers.reconcile(c, ComposeHelpers.applyOnDeactivatedNodeAssertion);
                    ComposeHelpers.set(surfaceModifier, c, ComposeUiNode.Companion.getSetModifier());
					ProvidableCompositionLocal compositionKey = TypographyKt.getLocalTypography();
					// The title and body styles both come from the same ThemeStyles composition
					// local. The muted colour and the divider colour are read from the colour scheme
					// local.
					TextStyle titleStyle = ((Typography) c.consume(compositionKey)).getTitleSmall();
					// The title is passed with the titleSmall style and semibold weight; the
					// subtitle below uses bodySmall and the onSurfaceVariant colour.
					i5.b(this.title, null, 0L, 0L, FontWeight.Companion.getSemiBold(), 0L, null, 0L, 0, false, 0, 0, titleStyle, c, 1572864, 0, 131006);
					SpacerKt.Spacer(x1_2.height(Modifier.Companion, 2.0f), c, 0);
					TextStyle bodyStyle = ((Typography) c.consume(compositionKey)).getBodySmall();
					ProvidableCompositionLocal compositionKey2 = ColorSchemeKt.getLocalColorScheme();
					i5.b(this.subtitle, null, SchemeColors.onSurfaceVariant((ColorScheme) c.consume(compositionKey2)), 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, c, 0, 0, 131066);
					SpacerKt.Spacer(x1_2.height(Modifier.Companion, 10.0f), c, 0);
					// Receives the outlineVariant colour from the same colour scheme local and
					// sits between two spacers of 10.
					w3_2.c(null, 0.0f, SchemeColors.outlineVariant((ColorScheme) c.consume(compositionKey2)), c, 0, 3);
					SpacerKt.Spacer(x1_2.height(Modifier.Companion, 10.0f), c, 0);
                    // The caller's content is emitted last and before endNode, so it becomes the
                    // final child of the column.
                    this.content.invoke(c, 0);
					c.endNode();
				} else {
					// When skipped, no children are emitted and the earlier output stays in place.
					c.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}
			default: {
				MarkdownSections.section(this.title, this.subtitle, (Function2) this.content, (Composer) composer, ComposeHelpers.updateChangedFlags(385));
				return Unit.INSTANCE;
			}
		}
	}
}

/*
 * Wraps one of two composable calls as a two-argument function that takes a Composer: type 0
 * renders TwoPaneLayout from a layout spec, list width and two slot lambdas, and type 1 renders
 * Borders.image. Both shapes share the same fields, so the constructor that ran decides how invoke
 * casts them.
 */
package app.adaptive;

import app.foundation.Borders;

import components.TwoPaneLayout;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.runtime.Composer;
import app.state2.ComposeHelpers;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class AdaptiveScaffoldContent implements Function2 {
	public final int type;
	// Type 0 holds the scaffold arguments, type 1 the image arguments (painter, description, alignment, alpha).
	public final Object layoutSpec;
	public final Modifier modifier;
	/**
	 * Holds the list width for type 0 and the image alpha for type 1.
	 */
	public final float listWidth;
	public final Object leadingSlot;
	public final Object trailingSlot;
	public final int changedFlags;
	public final int defaultFlags;

	public AdaptiveScaffoldContent(AdaptiveLayoutSpec layoutSpec, Modifier modifier, float listWidth, ComposableLambda leadingSlot, ComposableLambda trailingSlot, int changedFlags, int defaultFlags) {
		this.type = 0;
		this.layoutSpec = layoutSpec;
		this.modifier = modifier;
		this.listWidth = listWidth;
		this.leadingSlot = leadingSlot;
		this.trailingSlot = trailingSlot;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		switch (this.type) {
			case 0:
				TwoPaneLayout.render((AdaptiveLayoutSpec) layoutSpec, modifier, listWidth, (ComposableLambda) leadingSlot, (ComposableLambda) trailingSlot, (Composer) p1, ComposeHelpers.updateChangedFlags(changedFlags | 1), defaultFlags);
				break;
			default:
				Borders.image((Painter) layoutSpec, (String) leadingSlot, modifier, (Alignment) trailingSlot, listWidth, (Composer) p1, ComposeHelpers.updateChangedFlags(changedFlags | 1), defaultFlags);
				break;
		}
		return Unit.INSTANCE;
	}

	public AdaptiveScaffoldContent(Painter painter, String description, Modifier modifier, Alignment alignment, float alpha, int changedFlags, int defaultFlags) {
		this.type = 1;
		this.layoutSpec = painter;
		this.leadingSlot = description;
		this.modifier = modifier;
		this.trailingSlot = alignment;
		this.listWidth = alpha;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}
}

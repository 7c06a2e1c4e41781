/*
 * Defers one of three composable calls behind a single two-argument function: type 0 draws
 * PanelFactory.panel, type 1 AccountComposablesKt.featureToggleRow and type 2
 * DashboardComposablesKt.tabButton. The three constructors fill the same untyped fields with
 * different kinds of value, and invoke casts each field back according to type.
 */
package app.adaptive;

import app.mine.AccountComposablesKt;

import app.business.DashboardComposablesKt;

import app.icons.PanelFactory;

import app.state.MainTab;

import app.state2.Composer;
import app.state2.ComposeHelpers;

import app.ui.Modifier;

import app.vector.ChatPainter;

import app.lambdas.ComposableLambda;

import app.functions.Function1;
import app.functions.Function2;
import app.functions.Callback;

import app.lang.Unit;

public final class PanelContent implements Function2 {
	public final boolean enabled;
	/**
	 * Holds the MainTab for type 2 and a Function1 callback for types 0 and 1.
	 */
	public final Object callback;
	public final int changedFlags;
	/**
	 * Holds the ChatPainter icon for type 1 and a Modifier for the others. text and trailing are
	 * reused the same way, for a label, subtitle, click callback or slot lambda.
	 */
	public final Object modifier;
	public final Object text;
	public final Object trailing;

	public PanelContent(
		MainTab tab,
		String label,
		boolean selected,
		int changedFlags,
		Callback onClick,
		Modifier modifier,
		int defaultFlags
	) {
		this.type = 2;
		this.callback = tab;
		this.text = label;
		this.enabled = selected;
		this.changedFlags = changedFlags;
		this.trailing = onClick;
		this.modifier = modifier;
	}

	public PanelContent(
		ChatPainter icon, 
		String label, 
		String subtitle,
		boolean enabled,
		Function1 onChange, 
		int changedFlags
	) {
		this.type = 1;
		this.modifier = icon;
		this.text = label;
		this.trailing = subtitle;
		this.enabled = enabled;
		this.callback = onChange;
		this.changedFlags = changedFlags;
	}

	public PanelContent(
		boolean enabled, 
		Function1 callback,
		int changedFlags,
		Modifier modifier,
		ComposableLambda text,
		ComposableLambda trailing,
		int defaultFlags
	) {
		this.type = 0;
		this.enabled = enabled;
		this.callback = callback;
		this.changedFlags = changedFlags;
		this.modifier = modifier;
		this.text = text;
		this.trailing = trailing;
	}

	public final int type;

	@Override
	public final Object invoke(Object p1, Object p2) {
		Unit unit = Unit.INSTANCE;
		switch (this.type) {
			case 0: {
				// changedFlags is handed to panel as an ordinary argument, while the composer
				// flags are a fixed value passed through updateChangedFlags.
				PanelFactory.panel(
					this.enabled, 
					(Function1) this.callback, 
					this.changedFlags, 
					(Modifier) this.modifier, 
					(ComposableLambda) this.text, 
					(ComposableLambda) this.trailing, 
					(Composer) p1, 
					ComposeHelpers.updateChangedFlags(224305)
				);
				return unit;
			}

			case 1: {
				AccountComposablesKt.featureToggleRow(
					(ChatPainter) this.modifier, 
					(String) this.text, 
					(String) this.trailing, 
					this.enabled, 
					(Function1) this.callback, 
					(Composer) p1, 
					ComposeHelpers.updateChangedFlags(this.changedFlags | 1)
				);
				return unit;
			}

			default: {
				// Any type above 1 lands here, so the casts assume the type-2 constructor filled
				// the fields.
				DashboardComposablesKt.tabButton(
					(MainTab) this.callback, 
					(String) this.text, 
					this.enabled, 
					this.changedFlags, 
					(Callback) this.trailing, 
					(Modifier) this.modifier, 
					(Composer) p1, 
					ComposeHelpers.updateChangedFlags(1)
				);
				return unit;
			}
		}
	}
}

/*
 * Defers one of two composable calls over the same label, level, duration and modifier: type 0
 * renders TodayTodoScreen.SummaryCard and type 1 renders MarkdownText. Each branch passes a fixed
 * value through updateChangedFlags rather than stored flags.
 */
package app.adaptive;

import app.dashboard.customer.TodayTodoScreen;

import app.icons.MarkdownTextKt;

import androidx.compose.runtime.Composer;
import app.state2.ComposeHelpers;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class DurationContent implements Function2 {
	public final String label;
	public final Modifier modifier;
	public final long duration;
	public final int level;

	/**
	 * Told apart from the other constructor only by parameter order: level before modifier here
	 * gives type 1.
	 */
	public DurationContent(String label, int level, long duration, Modifier modifier, int flags) {
		this.type = 1;
		this.label = label;
		this.level = level;
		this.duration = duration;
		this.modifier = modifier;
	}
	
	public final int type;

	/**
	 * Modifier before level selects type 0.
	 */
	public DurationContent(String label, Modifier modifier, long duration, int level, int flags) {
		this.type = 0;
		this.label = label;
		this.modifier = modifier;
		this.duration = duration;
		this.level = level;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		switch (this.type) {
			case 0: {
				TodayTodoScreen.SummaryCard(this.level, ComposeHelpers.updateChangedFlags(3121), this.duration, this.modifier, this.label, (Composer) p1);
				return Unit.INSTANCE;
			}
			default: {
				Composer composer = (Composer) p1;
				MarkdownTextKt.MarkdownText(this.level, ComposeHelpers.updateChangedFlags(385), this.duration, this.modifier, this.label, composer);
				return Unit.INSTANCE;
			}
		}
	}
}

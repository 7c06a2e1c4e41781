/*
 * Defers a ChatEvent.swipeRow call for one swipe action and height, run when invoked with a
 * Composer.
 */
package app.adaptive;

import app.icons.ChatEvent;

import androidx.compose.runtime.Composer;
import app.state2.ComposeHelpers;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class FloatContent implements Function2 {
	public final SwipeAction swipeAction;
	public final float height;
	public final int changedFlags;

	public FloatContent(SwipeAction swipeAction, float height, int changedFlags) {
		this.swipeAction = swipeAction;
		this.height = height;
		this.changedFlags = changedFlags;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		// The second argument is unused; the stored flags with the low bit set stand in for it.
		ChatEvent.swipeRow(this.swipeAction, this.height, (Composer) p1, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
		return Unit.INSTANCE;
	}
}

/*
 * Defers a ChatEvent.itemList call over a list, modifier, horizontal padding and item content, run
 * once invoked with a Composer. The type field is stored, but both branches make the same call, so
 * it does not change the output.
 */
package app.adaptive;

import app.icons.ChatEvent;

import androidx.compose.runtime.Composer;
import app.state2.ComposeHelpers;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.internal.ComposableLambda;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ListContent implements Function2 {
	public final int type;
	public final List list;
	public final Modifier modifier;
	public final float horizontalPadding;
	public final ComposableLambda content;
	public final int changedFlags;

	public ListContent(List list, Modifier modifier, float horizontalPadding, ComposableLambda content, int changedFlags, int type) {
		this.type = type;
		this.list = list;
		this.modifier = modifier;
		this.horizontalPadding = horizontalPadding;
		this.content = content;
		this.changedFlags = changedFlags;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		switch (this.type) {
			case 0:
				// The content lambda is passed as a three-argument function, and the stored flags
				// go through updateChangedFlags with the low bit set. The second invoke argument
				// is ignored.
				ChatEvent.itemList(list, modifier, horizontalPadding, (kotlin.jvm.functions.Function3) content, (Composer) p1, ComposeHelpers.updateChangedFlags(changedFlags | 1));
				break;
			default:
				ChatEvent.itemList(list, modifier, horizontalPadding, (kotlin.jvm.functions.Function3) content, (Composer) p1, ComposeHelpers.updateChangedFlags(changedFlags | 1));
				break;
		}
		return Unit.INSTANCE;
	}
}

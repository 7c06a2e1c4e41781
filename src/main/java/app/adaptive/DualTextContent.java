/*
 * Defers a LabeledValue call showing a primary and a secondary text until a Composer is supplied.
 * Both type branches make the identical call, passing the stored flags with the low bit set and
 * ignoring the second argument.
 */
package app.adaptive;

import androidx.compose.runtime.Composer;
import app.state2.ComposeHelpers;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class DualTextContent implements Function2 {
	public final int type;
	public final String primaryText;
	public final String secondaryText;
	public final int changedFlags;

	/**
	 * Note the parameter order: flags and type come before the two strings.
	 */
	public DualTextContent(int changedFlags, int type, String primaryText, String secondaryText) {
		this.type = type;
		this.primaryText = primaryText;
		this.secondaryText = secondaryText;
		this.changedFlags = changedFlags;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		switch (this.type) {
			case 0: {
				ComponentsKt.LabeledValue(this.primaryText, this.secondaryText, (Composer) p1, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
				return Unit.INSTANCE;
			}
			default: {
				ComponentsKt.LabeledValue(this.primaryText, this.secondaryText, (Composer) p1, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
				return Unit.INSTANCE;
			}
		}
	}
}

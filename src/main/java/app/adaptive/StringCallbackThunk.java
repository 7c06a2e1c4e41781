/*
 * Wraps a one-argument callback and a message as a no-argument function that passes the message to
 * the callback and returns Unit. Every type value, including ones outside 0 to 4, makes the same
 * call, so type has no effect on the result.
 */
package app.adaptive;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class StringCallbackThunk implements Function0 {
	public final int type;
	public final Function1 callback;
	public final String message;

	public StringCallbackThunk(Function1 callback, String message, int type) {
		this.type = type;
		this.callback = callback;
		this.message = message;
	}

	@Override
	public final Object invoke() {
		switch (this.type) {
			case 0:
				this.callback.invoke(this.message);
				return Unit.INSTANCE;
			case 1:
				this.callback.invoke(this.message);
				return Unit.INSTANCE;
			case 2:
				this.callback.invoke(this.message);
				return Unit.INSTANCE;
			case 3:
				this.callback.invoke(this.message);
				return Unit.INSTANCE;
			case 4:
				this.callback.invoke(this.message);
				return Unit.INSTANCE;
			default:
				this.callback.invoke(this.message);
				return Unit.INSTANCE;
		}
	}
}

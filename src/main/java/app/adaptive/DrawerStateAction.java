package app.adaptive;

import app.animation.Animatable;
import app.animation.AnimationJob;

import app.state2.MutableState2;

import app.coroutines.CoroutineScope;
import app.coroutines.CoroutineUtils;

import app.lang.Unit;

import app.functions.Callback;

/**
 * Drawer callbacks. kind 0 settles the drawer after a drag, kind 1 starts a close animation, and
 * kind 2 handles a click. The state field holds a MutableState2 for kinds 0 and 1 and a Callback
 * for kind 2.
 */
public final class DrawerStateAction implements Callback {
	public final int kind;
	public final Animatable animatable;
	public final float threshold;
	public final CoroutineScope scope;
	// Either the open state or the click callback, depending on kind.
	public final Object state;

	public DrawerStateAction(Animatable animatable, float threshold, CoroutineScope scope, MutableState2 state) {
		this.kind = 0;
		this.animatable = animatable;
		this.threshold = threshold;
		this.scope = scope;
		this.state = state;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0: {
				// The drawer counts as open once the offset goes past 35% of the threshold in the
				// negative direction. With a threshold of 100, the value must be below -35.
				boolean opened = ((Number) this.animatable.currentValue()).floatValue() < (-this.threshold) * 0.35f;
				((MutableState2) this.state).setValue(opened);
				PostOptimizationFlags openSkip = new PostOptimizationFlags(this.animatable, opened, this.threshold, null);
				CoroutineUtils.launch(this.scope, null, openSkip, 3);
				return Unit.INSTANCE;
			}

			case 1: {
				AnimationJob closeSkip = new AnimationJob(this.animatable, this.threshold, (MutableState2) this.state, null, 1);
				CoroutineUtils.launch(this.scope, null, closeSkip, 3);
				return Unit.INSTANCE;
			}

			default:
				// The click is forwarded only when the offset is at or beyond the threshold.
				// Otherwise an animation is launched and the click is dropped.
				if (((Number) this.animatable.currentValue()).floatValue() >= this.threshold) {
					((Callback) this.state).invoke();
					return Unit.INSTANCE;
				}
				FieldKind fieldSkip = new FieldKind(this.animatable, null, 0);
				CoroutineUtils.launch(this.scope, null, fieldSkip, 3);
				return Unit.INSTANCE;
		}
	}

	public DrawerStateAction(Animatable animatable, float threshold, Callback onClick, CoroutineScope scope) {
		this.kind = 2;
		this.animatable = animatable;
		this.threshold = threshold;
		this.state = onClick;
		this.scope = scope;
	}

	public DrawerStateAction(CoroutineScope scope, Animatable animatable, float threshold, MutableState2 state) {
		this.kind = 1;
		this.scope = scope;
		this.animatable = animatable;
		this.threshold = threshold;
		this.state = state;
	}
}

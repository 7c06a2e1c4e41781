/*
 * Bundles a drawer or swipe action over a Float Animatable as a no-argument callback. The three
 * constructors differ only in parameter order and set kind 0, 1 or 2. invoke then either launches
 * a job in the given scope (kind 0 also updates a MutableState first) or calls a click callback
 * directly.
 */
package app.adaptive;

import androidx.compose.animation.core.Animatable;
import app.animation.AnimationJob;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DrawerStateAction implements Function0 {
	public final int kind;
	public final Animatable animatable;
	public final float threshold;
	public final CoroutineScope scope;
	// Either the open state or the click callback, depending on kind.
	public final Object state;

	public DrawerStateAction(Animatable animatable, float threshold, CoroutineScope scope, MutableState state) {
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
				// Kind 0 counts as opened once the value passes 35% of the threshold in the
				// negative direction: with threshold 80 the cut-off is -28, so -30 opens and -20
				// does not.
				boolean opened = ((Number) this.animatable.getValue()).floatValue() < (-this.threshold) * 0.35f;
				((MutableState) this.state).setValue(opened);
				// The state is written before the job is launched, so readers see the decision at
				// once while the job runs later in the scope.
				PostOptimizationFlags openSkip = new PostOptimizationFlags(this.animatable, opened, this.threshold);
				BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, openSkip);
				return Unit.INSTANCE;
			}

			case 1: {
				AnimationJob closeSkip = new AnimationJob(this.animatable, this.threshold, (MutableState) this.state);
				BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, closeSkip);
				return Unit.INSTANCE;
			}

			default:
				// At or beyond the threshold the callback fires and nothing is launched: with
				// threshold 80, a value of 80 clicks and 79.9 launches FieldKind instead.
				if (((Number) this.animatable.getValue()).floatValue() >= this.threshold) {
					((Function0) this.state).invoke();
					return Unit.INSTANCE;
				}
				FieldKind fieldSkip = new FieldKind(this.animatable);
				BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, fieldSkip);
				return Unit.INSTANCE;
		}
	}

	public DrawerStateAction(Animatable animatable, float threshold, Function0 onClick, CoroutineScope scope) {
		this.kind = 2;
		this.animatable = animatable;
		this.threshold = threshold;
		this.state = onClick;
		this.scope = scope;
	}

	public DrawerStateAction(CoroutineScope scope, Animatable animatable, float threshold, MutableState state) {
		this.kind = 1;
		this.scope = scope;
		this.animatable = animatable;
		this.threshold = threshold;
		this.state = state;
	}
}

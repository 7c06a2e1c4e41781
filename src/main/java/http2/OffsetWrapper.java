/*
 * One class serves as a tween animation spec, a Compose applier that shifts indices, a validating
 * offset mapping, a byte grid or a plain number holder, depending on the constructor used. Each
 * interface method casts delegate to the type its kind stores and forwards to it, so a method must
 * only be called on an instance of the matching kind. For the applier, secondary starts at 0 by
 * field default and serves as the depth counter that down and up change. Index offsets apply only
 * while that counter is 0.
 */
package http2;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.FloatTweenSpec;

import androidx.compose.animation.core.VectorizedFloatAnimationSpec;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.text.input.OffsetMapping;

import validation.OffsetValidation;

/**
 * Several small wrappers in one class, picked by {@link #kind}:
 * 0 - a table of 256 slots,
 * 1 - a tween animation spec (primary: duration, secondary: delay),
 * 2 - an applier that shifts top-level indices by primary (secondary: depth below the top),
 * 3 - a byte matrix (primary: width, secondary: height),
 * 4 - a validating offset mapping (primary: transformed length, secondary: original length),
 * any other kind keeps primary and a count of 1 to 8 taken from the low bits of the second value.
 */
public final class OffsetWrapper implements VectorizedDurationBasedAnimationSpec, Applier, OffsetMapping {

    public final int kind;

    /**
     * Holds an OffsetMapping, an Applier, a VectorizedFloatAnimationSpec, a byte grid indexed
     * [y][x], a 256-entry array, or null, depending on kind.
     */
    public final Object delegate;

    public final int primary;

    /**
     * Not final, because the applier kind changes it in down and up.
     */
    public int secondary;

    public OffsetWrapper(OffsetMapping mapping, int transformedLength, int originalLength) {
        kind = 4;
        delegate = mapping;
        primary = transformedLength;
        secondary = originalLength;
    }

    public OffsetWrapper(Applier applier, int offset) {
        kind = 2;
        delegate = applier;
        primary = offset;
    }

    public OffsetWrapper() {
        kind = 0;
        delegate = new OffsetWrapper[256];
        primary = 0;
        secondary = 0;
    }

    public OffsetWrapper(int first, int second, int kind) {
        this.kind = kind;
        switch (kind) {
            case 3:
                // Rows come first, so second is the height and first is the width, and cells are
                // read as [y][x].
                delegate = new byte[second][first];
                primary = first;
                secondary = second;
                break;
            default:
                delegate = null;
                primary = first;
                // Keeps the low three bits and turns 0 into 8: second 13 gives 5, and second 16
                // gives 8.
                int lowBits = second & 7;
                secondary = lowBits == 0 ? 8 : lowBits;
                break;
        }
    }

    public OffsetWrapper(int durationMillis, int delayMillis, Easing easing) {
        kind = 1;
        primary = durationMillis;
        secondary = delayMillis;
        // getDurationMillis and getDelayMillis report primary and secondary, which hold the same
        // two values given to the tween spec.
        delegate = new VectorizedFloatAnimationSpec(new FloatTweenSpec(durationMillis, delayMillis, easing));
    }

    /**
     * Example: primary 3 and index 2 insert at 5 at the top level. After one down, the same call
     * inserts at 2.
     */
    @Override
    public void insertTopDown(int index, Object instance) {
        // only offset at the top level
        ((Applier) delegate).insertTopDown(index + (secondary == 0 ? primary : 0), instance);
    }

    @Override
    public void apply(Function2 block, Object value) {
        ((Applier) delegate).apply(block, value);
    }

    @Override
    public void down(Object node) {
        // Raises the depth before descending. Each down needs a matching up to return to the level
        // where offsets apply.
        secondary++;
        ((Applier) delegate).down(node);
    }

    @Override
    public void clear() {
        ((Applier) delegate).clear();
    }

    @Override
    public void insertBottomUp(int index, Object instance) {
        // only offset at the top level
        ((Applier) delegate).insertBottomUp(index + (secondary == 0 ? primary : 0), instance);
    }

    @Override
    public void move(int from, int to, int count) {
        int off;
        // Both ends of the move shift by the same amount, so the distance between from and to
        // stays the same.
        if (secondary == 0) {
            off = primary;
        } else {
            off = 0;
        }
        ((Applier) delegate).move(from + off, to + off, count);
    }

    @Override
    public Object getCurrent() {
        return ((Applier) delegate).getCurrent();
    }

    @Override
    public void remove(int index, int count) {
        // only offset at the top level
        ((Applier) delegate).remove(index + (secondary == 0 ? primary : 0), count);
    }

    @Override
    public int originalToTransformed(int offset) {
        int transformed = ((OffsetMapping) delegate).originalToTransformed(offset);
        // Only offsets within the original length (secondary) are checked against the transformed
        // length (primary). Other offsets are returned without a check.
        if (offset >= 0 && offset <= secondary) {
            OffsetValidation.validateOriginalToTransformed(transformed, primary, offset);
        }
        return transformed;
    }

    @Override
    public int transformedToOriginal(int offset) {
        int original = ((OffsetMapping) delegate).transformedToOriginal(offset);
        // Mirrors originalToTransformed: offsets within primary are checked against the original
        // length held in secondary.
        if (offset >= 0 && offset <= primary) {
            OffsetValidation.validateTransformedToOriginal(original, secondary, offset);
        }
        return original;
    }

    @Override
    public void up() {
        // An up with no matching down is reported as a runtime error before the counter is
        // decremented.
        if (secondary <= 0) {
            ComposerKt.composeImmediateRuntimeError("OffsetApplier up called with no corresponding down");
        }
        secondary--;
        ((Applier) delegate).up();
    }

    public byte get(int x, int y) {
        return ((byte[][]) delegate)[y][x];
    }

    @Override
    public AnimationVector getValueFromNanos(long playTimeNanos, AnimationVector initialValue,
            AnimationVector targetValue, AnimationVector initialVelocity) {
        return ((VectorizedFloatAnimationSpec) delegate).getValueFromNanos(playTimeNanos, initialValue, targetValue,
                initialVelocity);
    }

    @Override
    public int getDelayMillis() {
        // For kind 1 this is the delay given to the tween. The same field holds the depth for the
        // applier kind.
        return secondary;
    }

    public void set(int x, int y, int value) {
        ((byte[][]) delegate)[y][x] = (byte) value;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 3: {
                int width = primary;
                int height = secondary;
                // The capacity allows two characters per cell, plus two.
                StringBuilder builder = new StringBuilder(width * 2 * height + 2);
                for (int y = 0; y < height; y++) {
                    byte[] row = ((byte[][]) delegate)[y];
                    for (int x = 0; x < width; x++) {
                        byte cell = row[x];
                        // A 0 cell prints " 0", a 1 cell prints " 1", and any other value prints
                        // two spaces. Example: a 2x1 grid holding 1 and 0 prints " 1 0" and a
                        // newline.
                        if (cell != 0) {
                            if (cell != 1) {
                                builder.append("  ");
                            } else {
                                builder.append(" 1");
                            }
                        } else {
                            builder.append(" 0");
                        }
                    }
                    builder.append('\n');
                }
                return builder.toString();
            }
            default:
                // Kinds other than 3 fall back to Object's toString.
                return super.toString();
        }
    }

    @Override
    public AnimationVector getVelocityFromNanos(long playTimeNanos, AnimationVector initialValue,
            AnimationVector targetValue, AnimationVector initialVelocity) {
        return ((VectorizedFloatAnimationSpec) delegate).getVelocityFromNanos(playTimeNanos, initialValue, targetValue,
                initialVelocity);
    }

    @Override
    public int getDurationMillis() {
        return primary;
    }
}

package app.codec;

import android.media.MediaCodec;

import app.dispatch.IntegrationItem;
import app.icons.Comparisons;
import camera.surface.CodecWrapper;
import m0.Policy;
import rb.Function1;
import rb.SuspendFunction2;
import s0.FallbackCodec;

import java.util.Comparator;

/**
 * Comparator with three modes selected by kind.
 *
 *   kind 0  -> compare via Function1 selectors (Comparisons.compareValues).
 *   kind 1  -> compare via SuspendFunction2 callback (returns Number).
 *   other   -> compare via Policy implClass scoring.
 */
public final class CodecOrderComparator implements Comparator {
    public final int kind;
    public final Object target;

    public CodecOrderComparator(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Every mode must return negative, zero or positive consistently for sorting to work.
     */
    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 0: {
                Function1[] selectors = (Function1[]) target;
                int result = 0;
                // Selectors are tried in order and the first non-equal key decides; if all are
                // equal, or the array is empty, the result is 0.
                for (Function1 sel : selectors) {
                    Comparable aKey = (Comparable) sel.invoke(a);
                    Comparable bKey = (Comparable) sel.invoke(b);
                    int cmp = Comparisons.compareValues(aKey, bKey);
                    if (cmp != 0) {
                        result = cmp;
                        break;
                    }
                }
                return result;
            }
            case 1: {
                // The callback's Number is truncated by intValue, so 0.5 counts as equal.
                Number n = (Number) ((SuspendFunction2) target).invoke(a, b);
                return n.intValue();
            }
            default: {
                Policy policy = (Policy) target;
                CodecWrapper c1 = (CodecWrapper) a;
                CodecWrapper c2 = (CodecWrapper) b;
                int s1;
                int s2;
                // Scores MediaCodec 2, IntegrationItem or FallbackCodec 0, and anything else 1, so
                // an ascending sort puts MediaCodec last.
                Class<?> implClass1 = c1.info.implClass;
                if (implClass1 == MediaCodec.class) {
                    s1 = 2;
                } else {
                    Class<?> implClass2 = c1.info.implClass;
                    s1 = (implClass2 == IntegrationItem.class || implClass2 == FallbackCodec.class) ? 0 : 1;
                }
                Class<?> implClass22 = c2.info.implClass;
                if (implClass22 == MediaCodec.class) {
                    s2 = 2;
                } else {
                    Class<?> implClass3 = c2.info.implClass;
                    s2 = (implClass3 == IntegrationItem.class || implClass3 == FallbackCodec.class) ? 0 : 1;
                }
                // The scores lie in 0..2, so the subtraction cannot overflow. The policy target is
                // cast but not otherwise used.
                return s1 - s2;
            }
        }
    }
}

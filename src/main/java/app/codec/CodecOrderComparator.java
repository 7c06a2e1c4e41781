/*
 * Orders objects with one of three strategies chosen by kind when the object is built: a chain of
 * key selectors, a two-argument callback that returns the comparison result, or a fixed ranking of
 * session output configurations by the class that holds their surface. The target field carries
 * whatever the chosen strategy needs and is cast again on every compare call. A kind and target
 * that don't match therefore fail with ClassCastException at comparison time, not at construction.
 */
package app.codec;

import android.media.MediaCodec;

import androidx.camera.core.Preview;
import kotlin.comparisons.ComparisonsKt;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.internal.compat.workaround.SurfaceSorter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.camera.core.streamsharing.StreamSharing;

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
    /**
     * Its type must match kind: a Function1 array for 0, a Function2 for 1, and a SurfaceSorter
     * for any other value. Nothing checks this until compare runs.
     */
    public final Object target;

    public CodecOrderComparator(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 0: {
                Function1[] selectors = (Function1[]) target;
                int result = 0;
                // Selectors act as tie-breakers in array order, and the first one whose keys
                // differ decides. An empty array, or keys that are equal under every selector,
                // leaves result at 0.
                for (Function1 sel : selectors) {
                    Comparable aKey = (Comparable) sel.invoke(a);
                    Comparable bKey = (Comparable) sel.invoke(b);
                    // compareValues orders a null key before any non-null key and treats two nulls
                    // as equal.
                    int cmp = ComparisonsKt.compareValues(aKey, bKey);
                    if (cmp != 0) {
                        result = cmp;
                        break;
                    }
                }
                return result;
            }
            case 1: {
                // intValue truncates the callback's Number, so a Double of 0.7 becomes 0 and the
                // two items count as equal.
                Number n = (Number) ((Function2) target).invoke(a, b);
                return n.intValue();
            }
            default: {
                SurfaceSorter policy = (SurfaceSorter) target;
                SessionConfig.OutputConfig c1 = (SessionConfig.OutputConfig) a;
                SessionConfig.OutputConfig c2 = (SessionConfig.OutputConfig) b;
                int s1;
                int s2;
                // Scores MediaCodec 2, Preview or StreamSharing 0, and anything else 1, so
                // an ascending sort puts MediaCodec last.
                Class<?> implClass1 = c1.getSurface().getContainerClass();
                if (implClass1 == MediaCodec.class) {
                    s1 = 2;
                } else {
                    Class<?> implClass2 = c1.getSurface().getContainerClass();
                    s1 = (implClass2 == Preview.class || implClass2 == StreamSharing.class) ? 0 : 1;
                }
                Class<?> implClass22 = c2.getSurface().getContainerClass();
                if (implClass22 == MediaCodec.class) {
                    s2 = 2;
                } else {
                    Class<?> implClass3 = c2.getSurface().getContainerClass();
                    s2 = (implClass3 == Preview.class || implClass3 == StreamSharing.class) ? 0 : 1;
                }
                // The difference always lies between -2 and 2. For a Preview output against a
                // MediaCodec output it is 0 - 2 = -2, so the Preview output sorts first.
                return s1 - s2;
            }
        }
    }
}

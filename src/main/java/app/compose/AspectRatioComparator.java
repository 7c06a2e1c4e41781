/*
 * Orders values in one of three modes, picked by mode. Mode 0 puts elements whose selector key is
 * in a set ahead of those whose key is not. Mode 1 asks another comparator first and breaks ties
 * by position in a list. Mode 2, built from two Rationals, ranks aspect ratios. Each ratio is
 * drawn as a rectangle inscribed in the reference ratio's box and judged by how it covers the
 * target rectangle.
 */
package app.compose;

import android.graphics.RectF;
import android.util.Rational;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

import java.util.Comparator;
import java.util.List;
import java.util.Set;

public final class AspectRatioComparator implements Comparator {
    public final Object primary;
    public final int mode;
    public final Object secondary;

    public AspectRatioComparator(Object obj, int i, Object obj2) {
        this.mode = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * Every rectangle here starts at the origin, so the smaller width times the smaller height is
     * their overlap area.
     */
    public static float intersectionArea(RectF rectF, RectF rectF2) {
        return (rectF.width() < rectF2.width() ? rectF.width() : rectF2.width())
                * (rectF.height() < rectF2.height() ? rectF.height() : rectF2.height());
    }

    /**
     * Builds a rectangle of the given ratio that fits the box secondary's numerator by
     * denominator. If secondary is 4:3 and the ratio is 16:9, the ratio is wider, so width stays 4
     * and height becomes 9*4/16 = 2.25. For 1:1 it is narrower, so height stays 3 and width
     * becomes 1*3/1 = 3.
     */
    public RectF scaledRect(Rational rational) {
        float rational3 = rational.floatValue();
        Rational rational4 = (Rational) this.secondary;
        if (rational3 == rational4.floatValue()) {
            return new RectF(0.0f, 0.0f, rational4.getNumerator(), rational4.getDenominator());
        }
        if (rational.floatValue() > rational4.floatValue()) {
            return new RectF(0.0f, 0.0f, rational4.getNumerator(),
                    (float) rational.getDenominator() * rational4.getNumerator() / rational.getNumerator());
        }
        return new RectF(0.0f, 0.0f, (float) rational.getNumerator() * rational4.getDenominator() / rational.getDenominator(),
                rational4.getDenominator());
    }

    /**
     * secondary must be assigned before scaledRect runs, because scaledRect reads it. A null
     * reference ratio defaults to 4:3.
     */
    public AspectRatioComparator(Rational rational, Rational rational2) {
        this.mode = 2;
        this.secondary = rational2 == null ? new Rational(4, 3) : rational2;
        this.primary = scaledRect(rational);
    }

    @Override // java.util.Comparator
    public final int compare(Object lhs, Object rhs) {
        switch (this.mode) {
            case 0:
                Set collection = (Set) this.primary;
                Function1 selector = (Function1) this.secondary;
                // compareValues on Booleans puts false before true. Checking rhs first means an
                // lhs in the set and an rhs outside gives -1, so members sort first.
                boolean contains = collection.contains(selector.invoke(rhs));
                return ComparisonsKt.compareValues(contains, collection.contains(selector.invoke(lhs)));
            case 1:
                List keyList = (List) this.secondary;
                int compare = ((AspectRatioComparator) this.primary).compare(lhs, rhs);
                // List positions only decide the order when the inner comparator reports a tie. An
                // element missing from the list has index -1 and sorts ahead.
                if (compare == 0) {
                    Integer valueOf = Integer.valueOf(keyList.indexOf(lhs));
                    return ComparisonsKt.compareValues(valueOf, Integer.valueOf(keyList.indexOf(rhs)));
                }
                return compare;
            // Any mode other than 0 or 1 expects primary to be a RectF and secondary a Rational.
            default:
                Rational other = (Rational) lhs;
                Rational first = (Rational) rhs;
                RectF referenceRect = (RectF) this.primary;
                if (other.equals(first)) {
                    return 0;
                }
                RectF myRect = scaledRect(other);
                RectF otherRect = scaledRect(first);
                // A candidate fits when its rectangle is at least as wide and as tall as the
                // target. With target 1:1 in a 4:3 box (3×3), 4:3 gives 4×3 and fits, while 16:9
                // gives 4×2.25 and does not.
                boolean fitThis = myRect.width() >= referenceRect.width() && myRect.height() >= referenceRect.height();
                boolean fitOther = otherRect.width() >= referenceRect.width() && otherRect.height() >= referenceRect.height();
                if (fitThis && fitOther) {
                    // When both fit, the smaller area comes first. signum keeps the result to -1,
                    // 0 or 1.
                    return (int) Math.signum((myRect.width() * myRect.height()) - (otherRect.width() * otherRect.height()));
                }
                if (fitThis) {
                    return -1;
                }
                // When neither fits, the negation puts the one with the larger overlap first.
                return fitOther ? 1 : -((int) Math.signum(intersectionArea(myRect, referenceRect) - intersectionArea(otherRect, referenceRect)));
        }
    }
}

package app.dashboard.customer;

import android.util.Rational;

import app.icons.jf;

import java.util.Comparator;

import app.model.SiteNotificationRecord;
import app.model.UserSummary;

import app.state.MessageUiState;

/**
 * Each kind is a comparator for a different element type, and metadata holds that kind's primary
 * comparator or its target value. A cast error happens if elements of the wrong type are passed.
 */
public final class ComparatorChain implements Comparator {
    public final int kind;
    public final Object metadata;

    public ComparatorChain(int kind, Object metadata) {
        this.kind = kind;
        this.metadata = metadata;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (kind) {
            case 0:
                {
                    int compare = ((CustomerSortComparator) this.metadata).compare(first, second);
                    // Ties are broken by score, highest first
                    return compare == 0 ? jf.a(Integer.valueOf(((TodayTask) second).score), Integer.valueOf(((TodayTask) first).score)) : compare;
                }
            case 1:
                {
                    eb.x_2 secondEntry = (eb.x_2) second;
                    MessageUiState state = (MessageUiState) this.metadata;
                    Boolean secondPinned = state.pinnedNotificationIds.contains(((SiteNotificationRecord) secondEntry.b).id);
                    eb.x_2 firstEntry = (eb.x_2) first;
                    // Pinned records sort before unpinned ones: the second entry's flag is
                    // compared against the first's, which reverses the usual false-before-true
                    // order.
                    return jf.a(secondPinned, state.pinnedNotificationIds.contains(((SiteNotificationRecord) firstEntry.b).id));
                }
            case 2:
                {
                    int compare = ((ComparatorChain) this.metadata).compare(first, second);
                    // On a tie, entries are ordered by their a index ascending, so the original
                    // order is kept among equals.
                    return compare == 0 ? jf.a(Integer.valueOf(((eb.x_2) first).a), Integer.valueOf(((eb.x_2) second).a))
                            : compare;
                }
            case 3:
                {
                    int compare = ((CustomerSortComparator) this.metadata).compare(first, second);
                    if (compare == 0) {
                        // Display name, falling back to the login name when blank
                        UserSummary firstUser = (UserSummary) first;
                        String firstDisplayName = firstUser.displayName;
                        // A blank display name is replaced by the login name, so blank names do
                        // not cluster together at one end.
                        String firstName = zb.h_2.C(firstDisplayName) ? firstUser.loginName : firstDisplayName;
                        UserSummary secondUser = (UserSummary) second;
                        String secondDisplayName = secondUser.displayName;
                        compare = jf.a(firstName, zb.h_2.C(secondDisplayName) ? secondUser.loginName : secondDisplayName);
                    }
                    return compare;
                }
            case 4:
                {
                    int compare = ((Comparator) this.metadata).compare(first, second);
                    if (compare == 0) {
                        c4.j0_2 firstNode = ((k4.r_2) first).c;
                        c4.j0_2 secondNode = ((k4.r_2) second).c;
                        // Ties are settled by the node's own comparator, which gives the nodes a
                        // consistent order.
                        compare = c4.j0_2.K0.compare(firstNode, secondNode);
                    }
                    return compare;
                }
            case 5:
                {
                    int compare = ((ComparatorChain) this.metadata).compare(first, second);
                    // Any remaining tie is broken by the f field ascending.
                    return compare == 0 ? jf.a(Integer.valueOf(((k4.r_2) first).f), Integer.valueOf(((k4.r_2) second).f))
                            : compare;
                }
            case 6:
                {
                    int compare = ((CustomerSortComparator) this.metadata).compare(first, second);
                    // Ties are broken by login name.
                    return compare == 0 ? jf.a(((UserSummary) first).loginName, ((UserSummary) second).loginName) : compare;
                }
            default:
                {
                    // Ratios closest to the target ratio come first
                    Rational firstRatio = (Rational) first;
                    Rational secondRatio = (Rational) second;
                    Rational target = (Rational) this.metadata;
                    float firstValue = firstRatio.floatValue();
                    float targetValue = target.floatValue();
                    // Closeness is the smaller of the two values divided by the larger, in the
                    // range 0..1. With target 4/3 ≈ 1.333, 16/9 ≈ 1.778 gives 0.75 and 1/1 gives
                    // 0.75 as well, so both count as equally close.
                    float firstCloseness = firstValue > targetValue ? targetValue / firstValue : firstValue / targetValue;
                    float secondValue = secondRatio.floatValue();
                    float secondTargetValue = target.floatValue();
                    return Float.compare(secondValue > secondTargetValue ? secondTargetValue / secondValue
                            : secondValue / secondTargetValue, firstCloseness);
                }
        }
    }

    public ComparatorChain(Comparator comparator) {
        this.kind = 4;
        this.metadata = comparator;
    }
}

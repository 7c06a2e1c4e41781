/*
 * Orders elements in one of several ways, with the kind field choosing the branch in compare and
 * metadata holding what that branch needs. Kinds 0, 3, 4 and 6 call a Comparator kept in metadata
 * and apply their own tie-breaker only when it returns 0. Kinds 2 and 5 wrap another
 * ComparatorChain the same way, so chains can be nested to stack tie-breakers. Kind 1 uses only
 * the pinned ids of a MessageUiState, and every other kind ranks Rationals by how close they are
 * to a target Rational. Nothing checks that kind and metadata match; a wrong pairing or element
 * type fails with ClassCastException during sorting.
 */
package app.dashboard.customer;

import android.util.Rational;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.semantics.SemanticsNode;

import kotlin.collections.IndexedValue;
import kotlin.text.StringsKt;

import static kotlin.comparisons.ComparisonsKt.compareValues;

import java.util.Comparator;

import app.model.SiteNotificationRecord;
import app.model.UserSummary;

import app.state.MessageUiState;

public final class ComparatorChain implements Comparator {
    /**
     * Selects the branch in compare: the Comparator constructor always sets 4, while the general
     * constructor takes any value, and values outside 0 to 6 fall through to the Rational branch.
     */
    public final int kind;
    /**
     * Holds what the chosen branch casts it to: a Comparator for kinds 0, 3, 4 and 6, a
     * ComparatorChain for 2 and 5, a MessageUiState for 1, and the target Rational otherwise.
     */
    public final Object metadata;

    /**
     * The caller must pass metadata of the type the chosen kind casts to, because compare casts it
     * without checking.
     */
    public ComparatorChain(int kind, Object metadata) {
        this.kind = kind;
        this.metadata = metadata;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (kind) {
            case 0:
                {
                    // Example of the tie-break below: if two tasks compare equal and have scores 5
                    // and 9, compareValues(9, 5) is positive, so the score-5 task sorts after the
                    // score-9 task.
                    int compare = ((Comparator) this.metadata).compare(first, second);
                    // Ties are broken by score, highest first
                    return compare == 0 ? compareValues(Integer.valueOf(((TodayTask) second).score), Integer.valueOf(((TodayTask) first).score)) : compare;
                }
            case 1:
                {
                    // Elements are IndexedValue wrappers around SiteNotificationRecord. Only
                    // pinned status is compared, so two pinned or two unpinned records compare as
                    // equal, and a kind-2 chain wrapping this one can break such ties by index.
                    IndexedValue secondEntry = (IndexedValue) second;
                    MessageUiState state = (MessageUiState) this.metadata;
                    Boolean secondPinned = state.getPinnedNotificationIds().contains(((SiteNotificationRecord) secondEntry.getValue()).getId());
                    IndexedValue firstEntry = (IndexedValue) first;
                    // The arguments are swapped so that pinned records sort first: if first is
                    // pinned and second is not, compareValues(false, true) is negative.
                    return compareValues(secondPinned, state.getPinnedNotificationIds().contains(((SiteNotificationRecord) firstEntry.getValue()).getId()));
                }
            case 2:
                {
                    // On a tie the IndexedValue index decides in ascending order, so elements that
                    // are otherwise equal keep their original list order.
                    int compare = ((ComparatorChain) this.metadata).compare(first, second);
                    return compare == 0 ? compareValues(Integer.valueOf(((IndexedValue) first).getIndex()), Integer.valueOf(((IndexedValue) second).getIndex()))
                            : compare;
                }
            case 3:
                {
                    int compare = ((Comparator) this.metadata).compare(first, second);
                    if (compare == 0) {
                        // Display name, falling back to the login name when blank
                        UserSummary firstUser = (UserSummary) first;
                        String firstDisplayName = firstUser.getDisplayName();
                        String firstName = StringsKt.isBlank(firstDisplayName) ? firstUser.getLoginName() : firstDisplayName;
                        UserSummary secondUser = (UserSummary) second;
                        String secondDisplayName = secondUser.getDisplayName();
                        // compareValues relies on String.compareTo, so this order is
                        // case-sensitive: "Zoe" sorts before "adam".
                        compare = compareValues(firstName, StringsKt.isBlank(secondDisplayName) ? secondUser.getLoginName() : secondDisplayName);
                    }
                    return compare;
                }
            case 4:
                {
                    int compare = ((Comparator) this.metadata).compare(first, second);
                    if (compare == 0) {
                        // The layout nodes are fetched only when the primary comparator ties, and
                        // are then ordered by the LayoutNode Z comparator.
                        LayoutNode firstNode = ((SemanticsNode) first).getLayoutNode$ui_release();
                        LayoutNode secondNode = ((SemanticsNode) second).getLayoutNode$ui_release();
                        compare = LayoutNode.Companion.getZComparator$ui_release().compare(firstNode, secondNode);
                    }
                    return compare;
                }
            case 5:
                {
                    // Expects SemanticsNode elements and a ComparatorChain in metadata. Wrapping a
                    // kind-4 chain gives the order: primary comparator, then Z order, then id.
                    int compare = ((ComparatorChain) this.metadata).compare(first, second);
                    // Any remaining tie is broken by the semantics id ascending.
                    return compare == 0 ? compareValues(Integer.valueOf(((SemanticsNode) first).getId()), Integer.valueOf(((SemanticsNode) second).getId()))
                            : compare;
                }
            case 6:
                {
                    int compare = ((Comparator) this.metadata).compare(first, second);
                    // Tie broken by the raw login name, without the display-name fallback used by
                    // kind 3.
                    return compare == 0 ? compareValues(((UserSummary) first).getLoginName(), ((UserSummary) second).getLoginName()) : compare;
                }
            default:
                {
                    // Ratios closest to the target ratio come first
                    Rational firstRatio = (Rational) first;
                    Rational secondRatio = (Rational) second;
                    Rational target = (Rational) this.metadata;
                    float firstValue = firstRatio.floatValue();
                    float targetValue = target.floatValue();
                    // Closeness is the smaller value divided by the larger: 1 for an exact match,
                    // and lower the further off. With target 4/3 (about 1.333), 3/2 gives about
                    // 0.889 and 16/9 gives 0.75.
                    float firstCloseness = firstValue > targetValue ? targetValue / firstValue : firstValue / targetValue;
                    float secondValue = secondRatio.floatValue();
                    float secondTargetValue = target.floatValue();
                    // The second element's closeness is passed first, so higher closeness sorts
                    // earlier. For the target 4/3, 3/2 comes before 16/9.
                    return Float.compare(secondValue > secondTargetValue ? secondTargetValue / secondValue
                            : secondValue / secondTargetValue, firstCloseness);
                }
        }
    }

    /**
     * Shortcut for kind 4: the given comparator sets the primary order of SemanticsNode elements,
     * and layout Z order breaks its ties.
     */
    public ComparatorChain(Comparator comparator) {
        this.kind = 4;
        this.metadata = comparator;
    }
}

/*
 * Holds five follow-up counts as an immutable value with field-wise equality, a matching hash and
 * a readable string form. copy builds a new instance, taking each field from either a source
 * instance or a given value. Constructor parameters run overdue, today, nextWeek, later,
 * unscheduled, which is not the field declaration order, so callers must follow the constructor.
 */
package app.dashboard.customer;

import app.dispatch.ChatHeaderRow;
import app.icons.BuilderAppender;

import app.common.ConcatHelper;

public final class FollowUpBuckets {

    public final int today;
    public final int later;
    public final int overdue;
    public final int nextWeek;
    public final int unscheduled;

    public FollowUpBuckets(int overdue, int today, int nextWeek,
                           int later, int unscheduled) {
        this.overdue = overdue;
        this.today = today;
        this.nextWeek = nextWeek;
        this.later = later;
        this.unscheduled = unscheduled;
    }

    public static FollowUpBuckets copy(FollowUpBuckets source, int overdue, int today, int nextWeek,
                                       int later, int unscheduled, int mask) {
        // A set bit in mask keeps the matching value of source instead of the given one
        int newOverdue = (mask & 1) != 0 ? source.overdue : overdue;
        // Mask bits are 1 overdue, 2 today, 4 nextWeek, 8 later and 0x10 unscheduled. Mask 5 keeps
        // source's overdue and nextWeek and takes the other three from the arguments; mask 0 uses
        // all the arguments.
        int newToday = (mask & 2) != 0 ? source.today : today;
        int newNextWeek = (mask & 4) != 0 ? source.nextWeek : nextWeek;
        int newLater = (mask & 8) != 0 ? source.later : later;
        int newUnscheduled = (mask & 0x10) != 0 ? source.unscheduled : unscheduled;
        return new FollowUpBuckets(newOverdue, newToday, newNextWeek, newLater, newUnscheduled);
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FollowUpBuckets)) return false;
        FollowUpBuckets b = (FollowUpBuckets) other;
        if (this.overdue != b.overdue) return false;
        if (this.today != b.today) return false;
        if (this.nextWeek != b.nextWeek) return false;
        if (this.later != b.later) return false;
        return this.unscheduled == b.unscheduled;
    }

    public int hashCode() {
        // Folds the same five fields that equals compares, starting from overdue times 31 and
        // adding unscheduled last, so equal instances hash alike.
        int hash = Integer.hashCode(this.overdue) * 31;
        hash = ChatHeaderRow.hashStep(this.today, hash, 31);
        hash = ChatHeaderRow.hashStep(this.nextWeek, hash, 31);
        hash = ChatHeaderRow.hashStep(this.later, hash, 31);
        return Integer.hashCode(this.unscheduled) + hash;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("FollowUpBuckets(overdue=");
        sb.append(this.overdue);
        sb.append(", today=");
        sb.append(this.today);
        sb.append(", nextWeek=");
        // The last three fields go through helpers that are given their separators and the closing
        // parenthesis.
        BuilderAppender.appendFields(sb, this.nextWeek, ", later=", this.later, ", unscheduled=");
        return ConcatHelper.appendLast(sb, this.unscheduled, ")");
    }
}

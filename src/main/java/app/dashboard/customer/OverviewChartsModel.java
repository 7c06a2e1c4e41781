/*
 * Bundles the customer count with four chart series (funnel, priority segments, score bars,
 * follow-up bars) as an immutable value whose equality, hash and string form cover all five
 * fields. Lists are compared and hashed through their own equals and hashCode, so two models with
 * element-wise equal lists are equal.
 */
package app.dashboard.customer;

import app.icons.BuilderAppender;

import java.util.ArrayList;
import java.util.List;

public final class OverviewChartsModel {

    public final List<ChartBar> followUpBars;
    public final ArrayList<ChartBar> scoreBars;
    public final List<ChartSegment> prioritySegments;
    public final List<ChartBar> funnel;
    public final int customerCount;

    /**
     * There are no null checks; every list must be non-null because equals and hashCode call
     * methods on them directly.
     */
    public OverviewChartsModel(int customerCount, List<ChartBar> funnel,
                                List<ChartSegment> prioritySegments, ArrayList<ChartBar> scoreBars,
                                List<ChartBar> followUpBars) {
        this.customerCount = customerCount;
        this.funnel = funnel;
        this.prioritySegments = prioritySegments;
        this.scoreBars = scoreBars;
        this.followUpBars = followUpBars;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OverviewChartsModel)) return false;
        OverviewChartsModel m = (OverviewChartsModel) other;
        if (this.customerCount != m.customerCount) return false;
        if (!this.funnel.equals(m.funnel)) return false;
        if (!this.prioritySegments.equals(m.prioritySegments)) return false;
        if (!this.scoreBars.equals(m.scoreBars)) return false;
        return this.followUpBars.equals(m.followUpBars);
    }

    public int hashCode() {
        int hash = Integer.hashCode(this.customerCount) * 31;
        hash = BuilderAppender.combineHash(this.funnel, hash, 31);
        hash = BuilderAppender.combineHash(this.prioritySegments, hash, 31);
        // scoreBars' hash is added to the running hash and the sum is multiplied by 31; then
        // followUpBars' hash is added without a further multiply.
        int score = (this.scoreBars.hashCode() + hash) * 31;
        return this.followUpBars.hashCode() + score;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("OverviewChartsModel(customerCount=");
        sb.append(this.customerCount);
        sb.append(", funnel=");
        sb.append(this.funnel);
        sb.append(", prioritySegments=");
        sb.append(this.prioritySegments);
        sb.append(", scoreBars=");
        sb.append(this.scoreBars);
        sb.append(", followUpBars=");
        sb.append(this.followUpBars);
        sb.append(")");
        return sb.toString();
    }
}

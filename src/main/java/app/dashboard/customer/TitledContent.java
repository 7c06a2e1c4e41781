package app.dashboard.customer;

import java.util.List;

/**
 * Kind 0 renders a segment card and any other kind an overdue card, both with the same title,
 * subtitle and items.
 */
public final class TitledContent implements rb.e_2 {
    public final int kind;
    public final String title;
    public final String subtitle;
    public final List items;

    /**
     * The changed argument is not stored; both cards are always called with flags derived from 1.
     */
    public TitledContent(String title, String subtitle, List items, int changed, int kind) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.items = items;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        l2.f0_2 composer = (l2.f0_2) o;
        ((Integer) o1).getClass();
        switch (kind) {
            case 0:
                {
                    int updatedFlags = l2.q_2.D(1);
                    CustomerCharts.SegmentCard(title, subtitle, items, composer, updatedFlags);
                    break;
                }
            default:
                {
                    int updatedFlags = l2.q_2.D(1);
                    CustomerCharts.OverdueCard(title, subtitle, items, composer, updatedFlags);
                    break;
                }
        }
        return db.f0_2.a;
    }
}

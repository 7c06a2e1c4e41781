/*
 * Adapts a stored title, subtitle and item list into a two-argument Compose callback. invoke casts
 * the first argument to Composer and null-checks the boxed int with getClass. It then passes the
 * three values, with flags from updateChangedFlags(1), to one of two chart cards in
 * CustomerChartsKt.
 */
package app.dashboard.customer;

import androidx.compose.runtime.Composer;
import app.state2.ComposeHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

/**
 * Kind 0 renders a bar chart card and any other kind a category chart card, both with the same title,
 * subtitle and items.
 */
public final class TitledContent implements Function2 {
    public final int kind;
    public final String title;
    public final String subtitle;
    public final List items;

    public TitledContent(String title, String subtitle, List items, int changed, int kind) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.items = items;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Both casts and the null check run before the switch, so a bad first or second argument
        // fails for either kind.
        int kind = this.kind;
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        switch (kind) {
            case 0:
                {
                    int updatedFlags = ComposeHelpers.updateChangedFlags(1);
                    CustomerChartsKt.BarChartCard(title, subtitle, items, composer, updatedFlags);
                    break;
                }
            default:
                {
                    int updatedFlags = ComposeHelpers.updateChangedFlags(1);
                    CustomerChartsKt.CategoryChartCard(title, subtitle, items, composer, updatedFlags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}

package app.adaptive;

import app.icons.ActionRowComponents;

/**
 * Restartable wrapper: recomposes ActionRow with the same arguments captured on the last call.
 */
public final class LocationRowContent implements rb.e_2 {
    public final String rowTitle;
    public final rb.a_2 onRowClick;
    public final c3.q_2 rowModifier;
    public final String rowSubtitle;
    public final p3.f_2 rowLeadingIcon;
    public final String rowDescription;
    public final boolean rowEnabled;
    public final p3.f_2 rowTrailingIcon;
    public final rb.a_2 rowAction;
    public final boolean rowSelected;
    public final w2.d_2 rowContentPadding;
    public final int rowDefaultBits;
    public final int rowChangedBits;

    public LocationRowContent(String rowTitle, rb.a_2 onRowClick, c3.q_2 rowModifier, String rowSubtitle, p3.f_2 rowLeadingIcon, String rowDescription, boolean rowEnabled, p3.f_2 rowTrailingIcon, rb.a_2 rowAction, boolean rowSelected, w2.d_2 rowContentPadding, int rowChangedBits, int rowDefaultBits) {
        this.rowTitle = rowTitle;
        this.onRowClick = onRowClick;
        this.rowModifier = rowModifier;
        this.rowSubtitle = rowSubtitle;
        this.rowLeadingIcon = rowLeadingIcon;
        this.rowDescription = rowDescription;
        this.rowEnabled = rowEnabled;
        this.rowTrailingIcon = rowTrailingIcon;
        this.rowAction = rowAction;
        this.rowSelected = rowSelected;
        this.rowContentPadding = rowContentPadding;
        this.rowChangedBits = rowChangedBits;
        this.rowDefaultBits = rowDefaultBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l2.f0_2 composer = (l2.f0_2) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on so the restarted call always recomposes rather than skipping.
        int changed = l2.q_2.D(this.rowChangedBits | 1);
        ActionRowComponents.ActionRow(this.rowTitle, this.onRowClick, this.rowModifier, this.rowSubtitle, this.rowLeadingIcon, this.rowDescription, this.rowEnabled, this.rowTrailingIcon, this.rowAction, this.rowSelected, this.rowContentPadding, composer, changed, this.rowDefaultBits);
        return db.f0_2.a;
    }
}

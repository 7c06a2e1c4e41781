/*
 * Captures every argument of an ActionRow call, including its changed and default bit masks, so
 * the row can be replayed later as a two-argument composable with identical values. The stored
 * rowContentPadding lambda is passed as ActionRow's last composable argument.
 */
package app.adaptive;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.icons.ActionRowComponents;
import app.state2.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LocationRowContent implements Function2 {
    public final String rowTitle;
    public final Function0 onRowClick;
    public final Modifier rowModifier;
    public final String rowSubtitle;
    public final ImageVector rowLeadingIcon;
    public final String rowDescription;
    public final boolean rowEnabled;
    public final ImageVector rowTrailingIcon;
    public final Function0 rowAction;
    public final boolean rowSelected;
    public final ComposableLambda rowContentPadding;
    /**
     * Passed unchanged as ActionRow's defaults mask, marking which parameters fall back to their
     * declared defaults.
     */
    public final int rowDefaultBits;
    public final int rowChangedBits;

    /**
     * The last two parameters arrive changed bits first, then default bits; swapping them at a
     * call site would silently mix up the masks.
     */
    public LocationRowContent(String rowTitle, Function0 onRowClick, Modifier rowModifier, String rowSubtitle, ImageVector rowLeadingIcon, String rowDescription, boolean rowEnabled, ImageVector rowTrailingIcon, Function0 rowAction, boolean rowSelected, ComposableLambda rowContentPadding, int rowChangedBits, int rowDefaultBits) {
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
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing 1 sets the force bit so the replayed row runs instead of being skipped; for
        // example, rowChangedBits 6 becomes 7 before updateChangedFlags. The flags passed into
        // invoke are not used.
        int changed = ComposeHelpers.updateChangedFlags(this.rowChangedBits | 1);
        // The 0 after the first changed mask is a second changed mask, left empty for the
        // parameters past those the first int covers.
        ActionRowComponents.ActionRow(this.rowTitle, this.onRowClick, this.rowModifier, this.rowSubtitle, this.rowLeadingIcon, this.rowDescription, this.rowEnabled, this.rowTrailingIcon, this.rowAction, this.rowSelected, (Function2) this.rowContentPadding, composer, changed, 0, this.rowDefaultBits);
        return Unit.INSTANCE;
    }
}

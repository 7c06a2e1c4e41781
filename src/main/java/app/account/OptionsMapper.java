/*
 * Rebuilds a RecordsUiState from a WaicUiState snapshot. When enabled is true it copies the leads,
 * the customers, their selections and the visit input from the snapshot's records state.
 */
package app.account;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.util.List;

import app.state.RecordsUiState;
import app.state.WaicUiState;

public final class OptionsMapper implements Function1<Object, Object> {
    public final boolean enabled;

    public final WaicUiState state;

    public OptionsMapper(boolean enabled, WaicUiState state) {
        this.enabled = enabled;
        this.state = state;
    }

    @Override
    public final Object invoke(Object it) {
        RecordsUiState records = (RecordsUiState) it;
        boolean enabled = this.enabled;
        WaicUiState state = this.state;
        // One empty list serves for both the leads and the customers when the mapper is disabled.
        List empty = CollectionsKt.emptyList();
        // Disabled gives empty lists, null selections and ""; the detail page, dialog request
        // version and transcribing flag are kept in both cases.
        return records.copy(enabled ? state.getRecordsState().getLeads() : empty,
                enabled ? state.getRecordsState().getSelectedLead() : null, enabled ? state.getRecordsState().getCustomers() : empty,
                enabled ? state.getRecordsState().getSelectedCustomer() : null, records.getCustomerDetailPage(),
                records.getVisitDialogRequestVersion(),
                enabled ? state.getRecordsState().getVisitInput() : "", records.getTranscribing());
    }
}

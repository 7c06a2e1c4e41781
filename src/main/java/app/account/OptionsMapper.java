package app.account;

import collections.MessageFlagsDefaults;

import functions.Function1;

import java.util.List;

import app.state.RecordsUiState;
import app.state.WaicUiState;

/**
 * Copies records state from the workspace state when enabled; otherwise it clears lists,
 * selections and input.
 */
public final class OptionsMapper implements Function1 {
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
        List empty = MessageFlagsDefaults.EMPTY_LIST;
        // Disabled gives empty lists, null selections and ""; the other slots are reset in both
        // cases, and 176 is the default mask.
        return RecordsUiState.copy(records, enabled ? state.recordsState.leads : empty,
                enabled ? state.recordsState.selectedLead : null, enabled ? state.recordsState.customers : empty,
                enabled ? state.recordsState.selectedCustomer : null, null, 0L,
                enabled ? state.recordsState.visitInput : "", false, 176);
    }
}

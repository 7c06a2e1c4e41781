/*
 * Supplies the OpportunityRadarSourceRecord KSerializer by delegating to the record's companion
 * object.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class OpportunityRadarSourceRecordSerializers {

    public final KSerializer serializer() {
        return OpportunityRadarSourceRecord.Companion.serializer();
    }
}

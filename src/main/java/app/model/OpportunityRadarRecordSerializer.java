/*
 * Returns the shared INSTANCE of OpportunityRadarRecord$$serializer, imported from another
 * package, typed as a KSerializer.
 */
package app.model;

import com.ralmelor.waic.android.data.api.OpportunityRadarRecord$$serializer;

public final class OpportunityRadarRecordSerializer {
    public final kotlinx.serialization.KSerializer serializer() {
        return OpportunityRadarRecord$$serializer.INSTANCE;
    }
}

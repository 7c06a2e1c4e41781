/*
 * Returns the shared INSTANCE of OpportunityRadarReportRecord$$serializer, imported from another
 * package, typed as a KSerializer.
 */
package app.model;

import com.ralmelor.waic.android.data.api.OpportunityRadarReportRecord$$serializer;

public final class OpportunityRadarReportRecordSerializer {
    public final kotlinx.serialization.KSerializer serializer() {
        return OpportunityRadarReportRecord$$serializer.INSTANCE;
    }
}

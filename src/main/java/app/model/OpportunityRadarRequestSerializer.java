package app.model;

import com.ralmelor.waic.android.data.api.OpportunityRadarRequest$$serializer;

public final class OpportunityRadarRequestSerializer {
    /**
     * Returns the shared generated serializer instance for OpportunityRadarRequest.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return OpportunityRadarRequest$$serializer.INSTANCE;
    }
}

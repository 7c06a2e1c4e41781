package app.model;

import com.ralmelor.waic.android.data.api.BidAnalysisRequest$$serializer;

public final class BidAnalysisRequestSerializer {
    /**
     * Returns the shared generated serializer instance for BidAnalysisRequest.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return BidAnalysisRequest$$serializer.INSTANCE;
    }
}

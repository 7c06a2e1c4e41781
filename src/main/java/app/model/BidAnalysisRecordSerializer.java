package app.model;

import com.ralmelor.waic.android.data.api.BidAnalysisRecord$$serializer;

public final class BidAnalysisRecordSerializer {
    /**
     * Returns the shared generated serializer instance for BidAnalysisRecord.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return BidAnalysisRecord$$serializer.INSTANCE;
    }
}

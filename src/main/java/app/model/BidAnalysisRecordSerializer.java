/*
 * Returns the KSerializer that BidAnalysisRecord's Companion object supplies.
 */
package app.model;


public final class BidAnalysisRecordSerializer {
    public final kotlinx.serialization.KSerializer serializer() {
        return BidAnalysisRecord.Companion.serializer();
    }
}

/*
 * Returns the KSerializer supplied by the Companion of BidAnalysisRequest.
 */
package app.model;


public final class BidAnalysisRequestSerializer {
    public final kotlinx.serialization.KSerializer serializer() {
        return BidAnalysisRequest.Companion.serializer();
    }
}

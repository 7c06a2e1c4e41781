/*
 * Returns the KSerializer supplied by OpportunityRadarRequest's Companion object.
 */
package app.model;


public final class OpportunityRadarRequestSerializer {
    public final kotlinx.serialization.KSerializer serializer() {
        return OpportunityRadarRequest.Companion.serializer();
    }
}

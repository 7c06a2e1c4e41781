/*
 * Returns the KSerializer that LeadRecord's Companion object supplies.
 */
package app.model;


public final class LeadRecordSerializer {
    public final kotlinx.serialization.KSerializer serializer() {
        return LeadRecord.Companion.serializer();
    }
}

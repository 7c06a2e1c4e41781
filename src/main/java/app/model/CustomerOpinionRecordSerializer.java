/*
 * Returns the KSerializer that CustomerOpinionRecord's Companion object supplies.
 */
package app.model;


public final class CustomerOpinionRecordSerializer {
    public final kotlinx.serialization.KSerializer serializer() {
        return CustomerOpinionRecord.Companion.serializer();
    }
}

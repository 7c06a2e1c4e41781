/*
 * Returns the KSerializer that CustomerProfileRecord's Companion object supplies.
 */
package app.model;


public final class CustomerProfileRecordSerializer {
    public final kotlinx.serialization.KSerializer serializer() {
        return CustomerProfileRecord.Companion.serializer();
    }
}

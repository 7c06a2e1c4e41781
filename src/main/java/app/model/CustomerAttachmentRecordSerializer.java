/*
 * Returns the KSerializer supplied by CustomerAttachmentRecord's Companion object.
 */
package app.model;


public final class CustomerAttachmentRecordSerializer {
    public final kotlinx.serialization.KSerializer serializer() {
        return CustomerAttachmentRecord.Companion.serializer();
    }
}

/*
 * Returns the KSerializer supplied by ContentDraftRecord's Companion object.
 */
package app.model;


public final class ContentDraftRecordSerializer {
    public final kotlinx.serialization.KSerializer serializer() {
        return ContentDraftRecord.Companion.serializer();
    }
}

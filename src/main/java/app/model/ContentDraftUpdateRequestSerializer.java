/*
 * Returns the KSerializer that the Companion of ContentDraftUpdateRequest supplies.
 */
package app.model;


public final class ContentDraftUpdateRequestSerializer {
    public final kotlinx.serialization.KSerializer serializer() {
        return ContentDraftUpdateRequest.Companion.serializer();
    }
}

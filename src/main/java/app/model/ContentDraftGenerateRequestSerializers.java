/*
 * Hands back the ContentDraftGenerateRequest KSerializer obtained from its companion's
 * serializer() call.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class ContentDraftGenerateRequestSerializers {

    public final KSerializer serializer() {
        return ContentDraftGenerateRequest.Companion.serializer();
    }
}

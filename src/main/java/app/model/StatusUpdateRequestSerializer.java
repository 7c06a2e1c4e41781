package app.model;


public final class StatusUpdateRequestSerializer {
    /**
     * Returns the shared generated serializer instance for StatusUpdateRequest.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return StatusUpdateRequest.Companion.serializer();
    }
}

package app.model;


public final class SpeechTranscriptionResponseSerializer {
    /**
     * Returns the shared generated serializer instance for SpeechTranscriptionResponse payloads.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return SpeechTranscriptionResponse.Companion.serializer();
    }
}

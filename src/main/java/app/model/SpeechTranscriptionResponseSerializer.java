package app.model;

import com.ralmelor.waic.android.data.api.SpeechTranscriptionResponse$$serializer;

public final class SpeechTranscriptionResponseSerializer {
    /**
     * Returns the shared generated serializer instance for SpeechTranscriptionResponse payloads.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return SpeechTranscriptionResponse$$serializer.INSTANCE;
    }
}

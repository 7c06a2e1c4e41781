package app.model;

import com.ralmelor.waic.android.data.api.AuthMeResponse$$serializer;

public final class AuthMeResponseSerializer {
    /**
     * Returns the shared generated serializer instance for AuthMeResponse.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return AuthMeResponse$$serializer.INSTANCE;
    }
}

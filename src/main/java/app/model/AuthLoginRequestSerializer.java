package app.model;

import com.ralmelor.waic.android.data.api.AuthLoginRequest$$serializer;

public final class AuthLoginRequestSerializer {
    /**
     * Returns the shared generated serializer instance for AuthLoginRequest.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return AuthLoginRequest$$serializer.INSTANCE;
    }
}

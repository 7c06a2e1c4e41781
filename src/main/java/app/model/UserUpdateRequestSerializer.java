package app.model;

import com.ralmelor.waic.android.data.api.UserUpdateRequest$$serializer;

public final class UserUpdateRequestSerializer {
    /**
     * Returns the shared generated serializer instance for UserUpdateRequest.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return UserUpdateRequest$$serializer.INSTANCE;
    }
}

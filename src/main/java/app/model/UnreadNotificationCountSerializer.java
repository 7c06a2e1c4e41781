package app.model;

import com.ralmelor.waic.android.data.api.UnreadNotificationCount$$serializer;

public final class UnreadNotificationCountSerializer {
    /**
     * Returns the shared generated serializer instance for UnreadNotificationCount.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return UnreadNotificationCount$$serializer.INSTANCE;
    }
}

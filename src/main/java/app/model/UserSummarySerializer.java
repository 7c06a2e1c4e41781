package app.model;

import com.ralmelor.waic.android.data.api.UserSummary$$serializer;

public final class UserSummarySerializer {
    /**
     * Returns the shared generated serializer instance for UserSummary.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return UserSummary$$serializer.INSTANCE;
    }
}

package app.model;

import com.ralmelor.waic.android.data.api.ApiErrorResponse$$serializer;

public final class ApiErrorResponseSerializer {
    /**
     * Returns the shared generated serializer instance for ApiErrorResponse.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return ApiErrorResponse$$serializer.INSTANCE;
    }
}

package app.model;

import com.ralmelor.waic.android.data.api.WorkWechatConnectionBindingRequest$$serializer;

public final class WorkWechatConnectionBindingRequestSerializer {
    /**
     * Returns the shared generated serializer instance for WorkWechatConnectionBindingRequest
     * payloads.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return WorkWechatConnectionBindingRequest$$serializer.INSTANCE;
    }
}

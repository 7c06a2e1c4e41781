package app.model;

import com.ralmelor.waic.android.data.api.WorkWechatConnectionStatus$$serializer;

public final class WorkWechatConnectionStatusSerializer {
    /**
     * Returns the shared generated serializer instance for WorkWechatConnectionStatus payloads.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return WorkWechatConnectionStatus$$serializer.INSTANCE;
    }
}

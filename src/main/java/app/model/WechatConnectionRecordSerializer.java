package app.model;

import com.ralmelor.waic.android.data.api.WechatConnectionRecord$$serializer;

public final class WechatConnectionRecordSerializer {
    /**
     * Returns the shared generated serializer instance for WechatConnectionRecord.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return WechatConnectionRecord$$serializer.INSTANCE;
    }
}

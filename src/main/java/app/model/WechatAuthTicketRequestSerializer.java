package app.model;

import com.ralmelor.waic.android.data.api.WechatAuthTicketRequest$$serializer;

public final class WechatAuthTicketRequestSerializer {
    /**
     * Returns the shared generated serializer instance for WechatAuthTicketRequest.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return WechatAuthTicketRequest$$serializer.INSTANCE;
    }
}

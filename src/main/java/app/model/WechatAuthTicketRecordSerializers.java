/*
 * Supplies the WechatAuthTicketRecord KSerializer by delegating to the record's companion object.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class WechatAuthTicketRecordSerializers {

    public final KSerializer serializer() {
        return WechatAuthTicketRecord.Companion.serializer();
    }
}

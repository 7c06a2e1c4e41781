/*
 * Returns the KSerializer that WechatAuthTicketRequest's Companion object supplies.
 */
package app.model;


public final class WechatAuthTicketRequestSerializer {
    public final kotlinx.serialization.KSerializer serializer() {
        return WechatAuthTicketRequest.Companion.serializer();
    }
}

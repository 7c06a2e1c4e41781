/*
 * Returns the KSerializer supplied by WorkWechatConnectionStatus's Companion object.
 */
package app.model;


public final class WorkWechatConnectionStatusSerializer {
    public final kotlinx.serialization.KSerializer serializer() {
        return WorkWechatConnectionStatus.Companion.serializer();
    }
}

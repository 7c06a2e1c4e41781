/*
 * Returns the KSerializer supplied by WechatConnectionRecord's Companion object.
 */
package app.model;


public final class WechatConnectionRecordSerializer {
    public final kotlinx.serialization.KSerializer serializer() {
        return WechatConnectionRecord.Companion.serializer();
    }
}

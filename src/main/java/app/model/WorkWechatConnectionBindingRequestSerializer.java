/*
 * Returns the KSerializer that the Companion of WorkWechatConnectionBindingRequest supplies.
 */
package app.model;


public final class WorkWechatConnectionBindingRequestSerializer {
    public final kotlinx.serialization.KSerializer serializer() {
        return WorkWechatConnectionBindingRequest.Companion.serializer();
    }
}

/*
 * Returns the KSerializer that the Companion of KbItemRequest supplies.
 */
package app.model;


public final class KbItemRequestSerializer {
    public final kotlinx.serialization.KSerializer serializer() {
        return KbItemRequest.Companion.serializer();
    }
}

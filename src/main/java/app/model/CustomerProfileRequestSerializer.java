/*
 * Returns the KSerializer supplied by CustomerProfileRequest's Companion object.
 */
package app.model;


public final class CustomerProfileRequestSerializer {
    public final kotlinx.serialization.KSerializer serializer() {
        return CustomerProfileRequest.Companion.serializer();
    }
}

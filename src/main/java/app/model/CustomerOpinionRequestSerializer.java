/*
 * Returns the KSerializer supplied by the Companion of CustomerOpinionRequest.
 */
package app.model;


public final class CustomerOpinionRequestSerializer {
    public final kotlinx.serialization.KSerializer serializer() {
        return CustomerOpinionRequest.Companion.serializer();
    }
}

/*
 * Returns the KSerializer supplied by ApiErrorResponse's Companion object.
 */
package app.model;


public final class ApiErrorResponseSerializer {
    public final kotlinx.serialization.KSerializer serializer() {
        return ApiErrorResponse.Companion.serializer();
    }
}

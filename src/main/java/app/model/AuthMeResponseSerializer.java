/*
 * Returns the KSerializer supplied by AuthMeResponse's Companion object.
 */
package app.model;


public final class AuthMeResponseSerializer {
    public final kotlinx.serialization.KSerializer serializer() {
        return AuthMeResponse.Companion.serializer();
    }
}

/*
 * Returns the KSerializer that the Companion of AuthLoginRequest supplies.
 */
package app.model;


public final class AuthLoginRequestSerializer {
    public final kotlinx.serialization.KSerializer serializer() {
        return AuthLoginRequest.Companion.serializer();
    }
}

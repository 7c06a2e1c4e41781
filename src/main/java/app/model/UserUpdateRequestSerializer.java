/*
 * Returns the KSerializer that UserUpdateRequest's Companion object supplies.
 */
package app.model;


public final class UserUpdateRequestSerializer {
    public final kotlinx.serialization.KSerializer serializer() {
        return UserUpdateRequest.Companion.serializer();
    }
}

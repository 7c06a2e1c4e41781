/*
 * Returns the KSerializer supplied by UserSummary's Companion object.
 */
package app.model;


public final class UserSummarySerializer {
    public final kotlinx.serialization.KSerializer serializer() {
        return UserSummary.Companion.serializer();
    }
}

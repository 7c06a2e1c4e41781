/*
 * Supplies the ClawbotStartLoginRequest KSerializer by delegating to the request's companion
 * object.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class ClawbotStartLoginRequestSerializers {

    public final KSerializer serializer() {
        return ClawbotStartLoginRequest.Companion.serializer();
    }
}

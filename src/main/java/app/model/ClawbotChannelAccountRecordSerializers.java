/*
 * Supplies the ClawbotChannelAccountRecord KSerializer by delegating to the record's companion
 * object.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class ClawbotChannelAccountRecordSerializers {

    public final KSerializer serializer() {
        return ClawbotChannelAccountRecord.Companion.serializer();
    }
}

package app.chat;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider {
   /**
    * Every call hands back the same shared ChatDeltaPayloadSerializer.INSTANCE object.
    */
   public final KSerializer serializer() {
      return ChatDeltaPayloadSerializer.INSTANCE;
   }
}
